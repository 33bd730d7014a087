package app.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import appcontext.AppContextHolder;

/** Memory figures of the device and of processes. */
public class MemoryUtils {

    /** Total memory of the device, in bytes. */
    public static long getPhoneMemory() {
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    /** Summed PSS of the processes, in bytes. */
    public static long getTotalPssBytes(ActivityManager am, int[] pids) {
        long total = 0;
        Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(pids);
        if (infos != null) {
            for (Debug.MemoryInfo info : infos) {
                if (info != null) {
                    total += info.getTotalPss() * 1024L;
                }
            }
        }
        return total;
    }
}
