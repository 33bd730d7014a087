package process;

import android.app.ActivityManager;
import android.content.Context;

import appcontext.AppContextHolder;

/** Memory class of the device. */
public class DeviceMemory {

    /** The system counts the device as a low-memory (low RAM) one. */
    public static boolean isLowMemoryDevice() {
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return am.isLowRamDevice();
    }
}
