package app.process;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Gives the lister of running processes: the ActivityManager's. */
public class ProcessListerProvider {
    private static final Lister LISTER = new Lister();

    public static Lister getLister() {
        return LISTER;
    }

    public static class Lister {
        /** The running app processes, or null when the system gives none. */
        public List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            return am == null ? null : am.getRunningAppProcesses();
        }
    }
}
