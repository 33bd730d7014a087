package com.cyvevo.adsdk.search;

import android.content.Context;

/**
 * Start and release of the SDK's search part, tied to the ad manager's init and release.
 */
public class SdkBootstrap {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void release() {
        context = null;
    }
}
