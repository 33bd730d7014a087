package app.device;

import android.util.Log;

/** Log lines of the device-info and report code. */
public class LogUtil {
    private static final String TAG = "DeviceInfo";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
