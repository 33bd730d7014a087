/*
 * Base for preference wrappers: subclasses assign prefs, reads go straight to it, and writes go
 * through one cached Editor that is applied after each put.
 */
package app.prefs;

import android.content.SharedPreferences;

abstract class BasePrefs {
    protected SharedPreferences prefs; // prefs文件
    protected SharedPreferences.Editor editor;

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    protected SharedPreferences.Editor getEditor() {
        // Throws RuntimeException when a subclass never set prefs; after the first call, the same
        // Editor is reused.
        if (prefs  == null)
            throw new RuntimeException("SharedPreferences is not initialized");

        if (editor != null)
            return editor;
        editor = prefs.edit();
        return editor;
    }

    public void putBoolean3(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }
}
