package app.device;

import android.util.Log;

/** Log lines of the BI report SDK, under the tag that DataReport sets at init. */
public class BiLog {
    private static String tag = "BI_SDK";

    public static void setTag(String newTag) {
        tag = newTag;
    }

    public static void debug(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
