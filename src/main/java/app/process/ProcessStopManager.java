package app.process;

import android.app.ActivityManager;
import android.content.Context;

import appcontext.AppContextHolder;
import util2.Logger;

/** Stops the background processes of an app and waits for them to go. */
public class ProcessStopManager {
    private static final ProcessStopManager INSTANCE = new ProcessStopManager();

    public static ProcessStopManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param from the screen that asks, for the logs of the stop
     */
    public void stopProcess(String packageName, Class<?> from, StopWaitThread.Callback callback) {
        Logger.debug("ProcessStopManager", "stop " + packageName + " from " + from.getSimpleName());
        Context context = AppContextHolder.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(packageName);
        new StopWaitThread(context, packageName, callback).start();
    }
}
