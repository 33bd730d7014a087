package common;

import android.content.Context;

import appcontext.AppContextHolder;

/** On/off switches of the app's features, kept in the preferences file named by the section. */
public class ConfigSwitch {

    public static boolean isEnabled(String section, String key, boolean defaultValue) {
        return AppContextHolder.getContext().getSharedPreferences(section, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }
}
