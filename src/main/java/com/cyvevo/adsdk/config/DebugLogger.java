package com.cyvevo.adsdk.config;

import android.util.Log;

/**
 * Log output of the ad SDK. The trace levels are the ones kept for tracing the SDK's start.
 */
public class DebugLogger {
    private static final String DEFAULT_TAG = "CyvevoAdSdk";
    private static final DebugLogger INSTANCE = new DebugLogger();

    public static DebugLogger getInstance() {
        return INSTANCE;
    }

    private static String tag(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    public void logDebug(String tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public void logInfo(String tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public void logError(String tag, String msg) {
        Log.e(tag(tag), msg);
    }

    public void logTraceDebug(String tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public void logTraceError(String tag, String msg) {
        Log.e(tag(tag), msg);
    }
}
