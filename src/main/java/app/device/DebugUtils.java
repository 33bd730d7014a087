package app.device;

import android.content.Context;

import app.util.DebugFlag;

/** Debug switch and log tag of the BI report SDK. */
public class DebugUtils {

    public static boolean isDebugMode() {
        return DebugFlag.isDebug();
    }

    public static String getLogTag(Context context) {
        return "BI_SDK_" + context.getPackageName();
    }
}
