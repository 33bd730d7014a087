package app.ui;

import appcontext.AppContextHolder;

/** Interval of the result page's timed refresh, kept beside its switch ("<key>_interval", seconds). */
public class RefreshConfig {
    private static final int DEFAULT_INTERVAL_SECONDS = 30;

    /** Keeps when the dialog was last shown ("<dialog>_shown_time", ms). */
    public static void trackDialog(String dialog) {
        PrefsUtils.putLong(dialog + "_shown_time", System.currentTimeMillis());
    }

    public static long getRefreshInterval(String key) {
        return PrefsUtils.getIntFromContext(AppContextHolder.getContext(), key + "_interval", DEFAULT_INTERVAL_SECONDS) * 1000L;
    }
}
