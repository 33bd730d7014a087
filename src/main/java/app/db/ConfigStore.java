package app.db;

import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * The app's configuration values (from the cloud config), kept in the preferences file
 * "config_store" as "key" or, for a version, "key@version".
 */
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public static class Lookup {
        /** What a query found: whether the key has no value at all. */
        public static class Result {
            private boolean missing;

            public boolean isMissing() {
                return missing;
            }
        }
    }

    /** The stored value of the key (of that version, if given), else the default; type is the value's kind. */
    public String query(String key, String defaultValue, int type, String version, Lookup.Result result) {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("config_store", 0);
        String name = version == null ? key : key + "@" + version;
        boolean missing = !prefs.contains(name);
        if (result != null) {
            result.missing = missing;
        }
        return missing ? defaultValue : prefs.getString(name, defaultValue);
    }
}
