package adloader;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.cyvevo.adsdk.ads.CyvevoAdListener;
import com.cyvevo.adsdk.ads.CyvevoAdManager;

/**
 * The requests AdHelper makes, handed to the ad SDK: native and banner slots by scene id, and the
 * interstitial.
 */
public class AdManager {

    /** Starts the ad SDK ahead of the first request. */
    public static void preload(Context context) {
        CyvevoAdManager.getInstance().initAds(context);
    }

    /** Requests the interstitial; it is shown when it loads. */
    public static void load(Context context, CyvevoAdListener listener) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        CyvevoAdManager.getInstance().showInterstitialAd(activity, listener);
    }

    public static void showAd(Activity activity, ViewGroup container, String sceneId) {
        CyvevoAdManager.getInstance().showNativeAd(activity, container, sceneId, null);
    }

    public static void showAdWithListener(Activity activity, ViewGroup container, String sceneId, CyvevoAdListener listener) {
        CyvevoAdManager.getInstance().showNativeAd(activity, container, sceneId, listener);
    }
}
