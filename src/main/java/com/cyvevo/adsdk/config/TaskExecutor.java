package com.cyvevo.adsdk.config;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the ad SDK's tasks on the main thread or on a background thread, at once or after a delay.
 */
public class TaskExecutor {
    private static Handler mainHandler;
    private static ScheduledExecutorService asyncExecutor;

    public static synchronized void initialize() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if (asyncExecutor == null || asyncExecutor.isShutdown()) {
            asyncExecutor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    public static void executeOnMainThread(Runnable runnable) {
        initialize();
        mainHandler.post(runnable);
    }

    public static void executeOnMainThreadDelay(Runnable runnable, long delayMillis) {
        initialize();
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void executeOnAsyncThread(Runnable runnable) {
        initialize();
        asyncExecutor.execute(runnable);
    }

    public static void executeOnAsyncThreadDelay(Runnable runnable, long delayMillis) {
        initialize();
        asyncExecutor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
