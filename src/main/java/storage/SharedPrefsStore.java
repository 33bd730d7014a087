package storage;

import android.content.Context;
import android.preference.PreferenceManager;

/** Single values in the app's default preferences file. */
public final class SharedPrefsStore {
    private SharedPrefsStore() {
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
