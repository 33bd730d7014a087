package adloader;

import android.content.Context;

import com.cyvevo.adsdk.ads.CyvevoAdManager;

/**
 * Starts the ad SDK when the app is in the foreground (or when forced) and then runs the given task.
 */
public class AdPreloader {
    public static void start(Context context, boolean isAppForeground, boolean forceInit, Runnable runnable) {
        if (forceInit || isAppForeground) {
            CyvevoAdManager.getInstance().initAds(context);
        }
        if (runnable != null) {
            runnable.run();
        }
    }
}
