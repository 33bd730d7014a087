/*
 * Caches whether the app is built debuggable, read from the application flags; until initDebug
 * succeeds, isDebug and isEnabled report false.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugFlag {
    private static Boolean mDebuggable;

    /** 专用方法, 使用频繁处 */
    public static Boolean isDebug() {
        return mDebuggable == null ? false : mDebuggable;
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static void initDebug(Context context) {
        // Only the first call with a usable context sets the value; later calls keep it.
        if (context != null && context.getApplicationContext() != null && mDebuggable == null) {
            final ApplicationInfo appInfo = context.getApplicationInfo();

            if (appInfo != null) {
                mDebuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
            }
        }
    }
}
