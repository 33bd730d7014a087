package app.device;

import android.content.Context;
import android.os.Build;

/** Whether this environment keeps hardware ids (the MAC address) from apps. */
public class EnvUtil {

    /** From Android 10 on, apps no longer read the MAC address; the device number then stays unset. */
    public static boolean isRestricted(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
