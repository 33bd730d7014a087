/*
 * The load, preload and show methods first check the static adOpen switch; when it is off, methods
 * that take a listener report failure with "not open ad" and the others return without doing
 * anything. Calls that pass the check go to AdManager, AdPreloader or the ad SDK manager. initAds2
 * initializes the SDK and registers lifecycle callbacks that track created activities through weak
 * references. When the last tracked activity is destroyed, the SDK is released and needReinit is
 * set, and the next activity creation initializes the SDK again.
 */
package cyvevo.ads;

import com.ralsadex.gamezone.util.GlobalAdHelp;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvevo.adsdk.ads.CyvevoAdListener;
import com.cyvevo.adsdk.ads.CyvevoAdManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import adloader.AdManager;
import adloader.AdPreloader;
import appcontext.AppContextHolder;

public class AdHelper {
    /**
     * Read by every load, preload and show method; isAdBlocked returns its negation.
     */
    public static boolean adOpen = true;

    public static boolean adEnabled;

    /**
     * Only read by isSdkReady; nothing in this class assigns it after its initializer.
     */
    private static boolean sdkReady = true;

    public final static List<Object> cachedObjects = new ArrayList<>();

    /**
     * Weak references let a destroyed activity be collected even if its entry is still here. New
     * entries go to the front, so the list runs from newest to oldest. The list is only touched
     * inside the lifecycle callbacks, which Android runs on the main thread.
     */
    private final static LinkedList<WeakReference<Activity>> activityRefs = new LinkedList<>();

    /**
     * Set to true by onActivityDestroyed after the release and cleared by the next
     * onActivityCreated; volatile makes each write visible to other threads.
     */
    private static volatile boolean needReinit = false;

    /**
     * Must be called with the application before ads are shown. It initializes the SDK, reports
     * that initialization finished, and then registers the callbacks that release and
     * re-initialize the SDK.
     */
    public static void initAds2(Application application) {

        CyvevoAdManager.getInstance().initAds(application);
        GlobalAdHelp.onAdInitFinished();

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                WeakReference<Activity> weakReference = new WeakReference<>(activity);
                // Every created activity is tracked, whether or not it shows ads, so the SDK stays
                // alive while any activity exists.
                activityRefs.push(weakReference);
                try {
                    // A re-init happens only after a release. The finally block clears the flag
                    // even when initAds throws, so a failed re-init is not retried when later
                    // activities are created.
                    if (needReinit) {
                        needReinit = false;
                        Log.v("CyveVoSDKHelper", "ad init");
                        CyvevoAdManager.getInstance().initAds(application);
                    }
                } catch (Exception e) {
                    Log.e("CyveVoSDKHelper", "initAds fail : " + e);
                } finally {
                    needReinit = false;
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            private static boolean isSameActivity(Activity target, WeakReference<Activity> weakReference) {
                return weakReference.get() == target;
            }

            private static boolean isCleared(WeakReference<Activity> weakReference) {
                return weakReference.get() == null;
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                try {
                    // Removes the destroyed activity first and then any entries whose activity was
                    // already collected, so the size check counts only live activities. For
                    // example, with A and B tracked, destroying A leaves B and no release happens;
                    // destroying B then empties the list and triggers the release.
                    activityRefs.removeIf(weakReference -> isSameActivity(activity, weakReference));
                    activityRefs.removeIf(weakReference -> isCleared(weakReference));
                    // release the SDK once no activity is alive; re-init on next create
                    if (activityRefs.size() == 0) {
                        Log.v("CyveVoSDKHelper", "ad release");
                        CyvevoAdManager.getInstance().onRelease();
                        needReinit = true;
                    }
                } catch (Exception e) {
                    Log.e("CyveVoSDKHelper", "onRelease ad sdk fail : " + e);
                }
            }
        });
    }

    public static boolean isSdkReady() {
        return sdkReady;
    }


    public static boolean isAdBlocked() {
        return !adOpen;
    }

    public static void preload() {
        preloadAd(AppContextHolder.getContext());
    }

    public static void preloadAd(Context context) {
        if (!adOpen) {
            return;
        }
        AdManager.preload(context);
    }

    public static void loadAd(Context context, CyvevoAdListener cyvevoAdListener) {
        if (!adOpen) {
            if (cyvevoAdListener != null) {
                cyvevoAdListener.onAdFailed("not open ad");
            }
            return;
        }
        AdManager.load(context, cyvevoAdListener);
    }

    public static void showBannerAd(Activity activity, ViewGroup container, Boolean isOne) {
        if (!adOpen) {
            return;
        }

        String sceneIdOne = CyvevoAdManager.getInstance().getSceneIdOne();
        String sceneIdTwo = CyvevoAdManager.getInstance().getSceneIdTwo();
        // isOne picks between the SDK's two scene ids; a null isOne throws NullPointerException
        // when it is unboxed.
        String id = isOne ? sceneIdOne : sceneIdTwo;
        AdManager.showAd(activity, container, id);
    }

    public static void showFeedAd(Activity activity, ViewGroup container, Boolean isOne, CyvevoAdListener adListener) {
        if (!adOpen) {
            if (adListener != null) {
                adListener.onAdFailed("not open ad");
            }
            return;
        }

        String sceneIdOne = CyvevoAdManager.getInstance().getSceneIdOne();
        String sceneIdTwo = CyvevoAdManager.getInstance().getSceneIdTwo();
        String id = isOne ? sceneIdOne : sceneIdTwo;
        AdManager.showAdWithListener(activity, container, id, adListener);
    }

    /**
     * Passes the given scene string straight through as the ad id; isOne does not take part in the
     * choice.
     */
    public static void showAdWithScene(Activity activity, ViewGroup container, boolean isOne, String scene) {
        if (!adOpen) {
            return;
        }

        AdManager.showAd(activity, container, scene);
    }

    /**
     * Behaves exactly like showAdWithScene, including the adOpen check.
     */
    public static void loadNativeAd(Activity activity, ViewGroup container, boolean isOne, String scene) {
        showAdWithScene(activity, container, isOne, scene);
    }

    /**
     * Delegates to AdPreloader without checking adOpen, so it runs even when ads are switched off.
     */
    public static void runAdInit(Context ctx, boolean isAppForeground, boolean forceInit, Runnable runnable) {
        AdPreloader.start(ctx, isAppForeground, forceInit, runnable);
    }

    public static void showSplashAd2(Activity activity, ViewGroup container, CyvevoAdListener adListener) {
        if (!adOpen) {
            if (adListener != null) {
                adListener.onAdFailed("not open ad");
            }
            return;
        }

        // Exceptions from the SDK are caught and sent to the listener as a failure, so a caller
        // waiting on the listener is still notified.
        try {
            CyvevoAdManager.getInstance().showSplashAd(activity, container, adListener);
        } catch (Exception e) {
            Log.e("CyveVoSDKHelper", "showSplashAd fail : " + e);
            if (adListener != null) {
                adListener.onAdFailed("showSplashAd fail : " + e);
            }
        }
    }
}
