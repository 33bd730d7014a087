/*
 * Process-wide holder of one ad on/off flag. The flag is read once from a private preferences file
 * when the singleton is first built, and is then served from memory.
 */
package app.config;

import android.app.Activity;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

public class AdConfig {

    private static AdConfig instance;

    private final SharedPreferences prefs = AppContextHolder.getContext()
            .getSharedPreferences("AD_CONFIG", Activity.MODE_PRIVATE);
    /**
     * Loaded at construction, false when absent; setAdOpen updates this copy and the stored value
     * together, with apply writing to disk asynchronously.
     */
    private boolean adOpen = prefs.getBoolean("IS_AD_OPEN", false);

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    public boolean isAdOpen() {
        return adOpen;
    }

    public void setAdOpen(boolean adOpen) {
        this.adOpen = adOpen;
        prefs.edit().putBoolean("IS_AD_OPEN", adOpen).apply();
    }
}
