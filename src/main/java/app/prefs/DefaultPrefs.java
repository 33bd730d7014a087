/*
 * Static access to the app's default shared preferences, exposing one guide-shown flag whose reads
 * and writes are logged.
 */
package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import appcontext.AppContextHolder;
import util2.Logger;

public class DefaultPrefs extends BasePrefs {
    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call, and class
     * initialization guards concurrent first access.
     */
    private static final class InstanceHolder {
        final static DefaultPrefs INSTANCE = new DefaultPrefs(AppContextHolder.getContext());
    };

    private static synchronized DefaultPrefs getInstance( ) {
        return InstanceHolder.INSTANCE;
    }


    public static boolean getHasShowGuide() {
        // false until setHasShowGuide stores a value.
        boolean value = getInstance().getBoolean("has_show_guide", false);
        Logger.log("DefaultPrefs", "getHasShowGuide -> value:" + value);
        return value;
    }

    public static void setHasShowGuide(boolean value) {
        getInstance().putBoolean3("has_show_guide", value);
        Logger.log("DefaultPrefs","setHasShowGuide -> value:" + value);
    }

    private DefaultPrefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
