/*
 * Gets the entry name from the saved locale, or from the device locale when none is chosen.
 */
package app.ui;

import android.content.Context;

import app.settings.AppSettings;

public class EntryNameResolver {

    public static String getEntryName(Context context) {
        return AppSettings.getInstance(context).getLocaleInfo(context).getEntryName(context);
    }
}
