/*
 * Builds a ScanRecords.ScanEntry from a name and label, with a new empty ScanDetail and a ScanItem
 * that carries the same name.
 */
package app.junk.filter;

import android.text.TextUtils;

import app.http.ScanRecords;

public class ScanItemFactory {
    public static ScanRecords.ScanEntry createItem(String name, String label) {
        ScanRecords.ScanEntry item = new ScanRecords.ScanEntry();
        ScanItem info = buildInfo(name);
        item.detail = new ScanRecords.ScanDetail();
        item.label = label;
        item.item = info;
        item.name = name;
        return item;
    }

    private static ScanItem buildInfo(String name) {
        // A null or empty name gives no ScanItem, so the entry's item field stays null.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        ScanItem info = new ScanItem();
        info.name = name;
        return info;
    }
}
