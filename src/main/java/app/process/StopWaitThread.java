package app.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

/**
 * Waits until no running process belongs to the package any more (or the wait times out), then
 * tells the callback on the main thread.
 */
public class StopWaitThread extends Thread {
    static long pollMs = 100;
    static int maxPolls = 30;
    private final Context context;
    private final String packageName;
    private final Callback callback;

    public StopWaitThread(Context context, String packageName, Callback callback) {
        this.context = context;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public void run() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (int i = 0; i < maxPolls && isRunning(am); i++) {
            try {
                Thread.sleep(pollMs);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onFinish);
        }
    }

    private boolean isRunning(ActivityManager am) {
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pkgList != null && Arrays.asList(info.pkgList).contains(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface Callback {
        void onFinish();
    }
}
