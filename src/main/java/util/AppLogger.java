package util;

import util2.Logger;

/** The DataHub SDK's log names, handed to the app's log (util2.Logger). */
public final class AppLogger {
    private static final String TAG = "DataHub";

    private AppLogger() {
    }

    public static void info(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void debug(String msg) {
        Logger.debug(TAG, msg);
    }

    public static void warn(String msg) {
        Logger.warn(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Logger.error(tag, msg);
    }

    public static void k(String tag, String msg) {
        Logger.error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Logger.error(tag, msg + " " + t);
    }
}
