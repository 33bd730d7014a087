package report;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import util2.Logger;

/**
 * Page reports: the entries each page (by class name) was opened with, and the page, function
 * and back reports, written to the report log.
 */
public final class ReportUtils {
    public static final String TAG = "Report";

    private static final Map<String, Entrys> ENTRYS = new ConcurrentHashMap<>();

    private ReportUtils() {
    }

    /** The entries stored for the page, or empty ones when none were stored. */
    public static Entrys getEntrys(String pageName) {
        Entrys entrys = ENTRYS.get(pageName);
        return entrys != null ? entrys : new Entrys("", "", "");
    }

    public static void putEntrys(String pageName, Entrys entrys) {
        ENTRYS.put(pageName, entrys);
    }

    public static void removeEntrys(String pageName) {
        ENTRYS.remove(pageName);
    }

    public static void reportBack(String backKey, String pageEntry, String funEntry) {
        Logger.info(TAG, "back key=%s pageEntry=%s funEntry=%s", backKey, pageEntry, funEntry);
    }

    /** Reports the page opened and stores its entries for the page to read. */
    public static void reportPage(String pageName, String pageEntry, String backKey) {
        putEntrys(pageName, new Entrys(pageEntry, "", backKey));
        Logger.info(TAG, "page %s pageEntry=%s backKey=%s", pageName, pageEntry, backKey);
    }

    public static void reportFunction(String pageName, String pageEntry, String funEntry, String backKey) {
        putEntrys(pageName, new Entrys(pageEntry, funEntry, backKey));
        Logger.info(TAG, "function %s pageEntry=%s funEntry=%s backKey=%s", pageName, pageEntry, funEntry, backKey);
    }

    /** Reports the page opened from a result card's entry. */
    public static void reportEntry(String pageName, String entry, String backKey) {
        reportPage(pageName, entry, backKey);
    }

    /** Reports the function opened from a result card's entry. */
    public static void reportEntryFunc(String pageName, String entry, String funEntry, String backKey) {
        reportFunction(pageName, entry, funEntry, backKey);
    }
}
