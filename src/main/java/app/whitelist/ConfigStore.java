package app.whitelist;

import android.content.ContentValues;

import appcontext.AppContextHolder;
import processmodel.ProcessListDatabase;

/**
 * Switches the checked flag of residual whitelist rows (table ResidualFileWhiteList), by row id or
 * by process name.
 */
public class ConfigStore {
    private final ProcessListDatabase database;

    ConfigStore() {
        database = ProcessListDatabase.getInstance(AppContextHolder.getContext());
    }

    public boolean setEnabled(int id, boolean enabled) {
        return database.update("ResidualFileWhiteList", checked(enabled), "id=?",
                new String[]{String.valueOf(id)}) > 0;
    }

    public boolean setEnabledByName(String processName, boolean enabled) {
        return database.update("ResidualFileWhiteList", checked(enabled), "process_name=?",
                new String[]{processName}) > 0;
    }

    private static ContentValues checked(boolean enabled) {
        ContentValues cv = new ContentValues();
        cv.put("checked", enabled ? 1 : 0);
        return cv;
    }
}
