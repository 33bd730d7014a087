package prefs;

import android.content.SharedPreferences;

/**
 * Typed reads and writes over the preferences file a subclass returns from getPreferences().
 */
public abstract class PreferenceStore {
    public abstract SharedPreferences getPreferences();

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
