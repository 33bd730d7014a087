/* Stand-in for the AnyThink (TopOn) ad SDK, which is not served: only the members the app calls. No ad is ever filled. */
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATSDK {
    public static void deniedUploadDeviceInfo(String... keys) {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    /** Every request answers later on the main thread, as the SDK does: with no fill. */
    public static void noFill(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static AdError noFillError() {
        return new AdError("4001", "No fill, the stand-in SDK loads no ad");
    }
}
