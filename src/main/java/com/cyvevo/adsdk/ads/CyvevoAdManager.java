/*
 * Runs the app's advertising on top of the ATSDK ad library. One shared manager starts the SDKs in
 * the app's main process, then loads and shows splash, interstitial, native and banner ads and
 * passes their events to a caller's CyvevoAdListener. Each show method first starts the SDKs if
 * needed. It then either shows an ad that is already ready, or requests one and shows it from the
 * load callback if a show flag is still set. Flags, listeners and ad objects are shared fields, so
 * each call replaces what the previous one stored. Every event goes through the onAd* helpers,
 * which skip null listeners and deliver on the main thread.
 */
package com.cyvevo.adsdk.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.cyvevo.adsdk.R;
import com.cyvevo.adsdk.config.AdsConfigManager;
import com.cyvevo.adsdk.config.AdsDataCache;
import com.cyvevo.adsdk.config.AdvertisingIdHelper;
import com.cyvevo.adsdk.config.ActivityUtil;
import com.cyvevo.adsdk.config.ChromeLauncher;
import com.cyvevo.adsdk.config.ConfigDecoder;
import com.cyvevo.adsdk.config.DebugLogger;
import com.cyvevo.adsdk.config.NativeAdBinder;
import com.cyvevo.adsdk.config.SdkPrefs;
import com.cyvevo.adsdk.config.TaskExecutor;
import com.cyvevo.adsdk.entity.AdsTacticsBean;
import com.cyvevo.adsdk.search.SdkBootstrap;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Normally reached through getInstance. The constructor is public, so a separately built object
 * shares only the static fields with the singleton.
 */
public class CyvevoAdManager {
    private static String TAG = "CyvevoAdManager";
    private static CyvevoAdManager instance = null;
    private Context mContext;
    public AdsTacticsBean adsTacticsBean;
    /**
     * Holds the placeholder view most recently inflated by loadNativeLoading. Each call overwrites
     * it, so showBanner's show callback and onRelease can remove only the latest one.
     */
    private View viewLoading;
    /**
     * Filled only by offerstj and offerstj02 and destroyed by onRelease. showBanner keeps its
     * banner in a local variable of the same name, so that banner is not tracked here.
     */
    private ATBannerView mBannerView;
    private NativeAd mNativeAd;
    private ATInterstitial mInterstitialAd;
    private ATSplashAd splashAd;
    private ATNative atNative;

    /**
     * isSdkInit becomes true only after initAds finishes in the main process, and onRelease sets
     * it false again. isAdsSdkInit is set by initAdsSdk and is not reset anywhere in this class.
     */
    private boolean isSdkInit = false;
    private boolean isAdsSdkInit = false;
    /**
     * True while a splash request still wants its ad shown. The load callback, the timeout
     * callbacks and the handler message each check it and clear it, so the caller gets one
     * show-or-fail outcome per request.
     */
    private boolean isShowSplash;
    /**
     * True while an interstitial request still wants its ad shown. The load callback, the ready
     * branch and the six-second preload after a splash all check it.
     */
    private boolean isShowInterstitial;
    /**
     * Read only when an interstitial is shown, to decide whether the per-day show counter is
     * updated.
     */
    private boolean isFromHomeIcon;
    private CyvevoAdListener nativeAdListener;
    private CyvevoAdListener interstitialAdListener;
    private CyvevoAdListener splashAdListener;
    /**
     * Weak, so a show delayed by 150 ms or 500 ms does not keep a finished activity in memory. If
     * the activity has been collected, the show is skipped.
     */
    private WeakReference<Activity> interstitialActivity;

    /**
     * Static guard so that only one advertising-id refresh runs at a time. It is set before the
     * task is scheduled and cleared when the task ends.
     */
    private static boolean isLoadingGoogleAdId;
    /**
     * Splash timeout in seconds. It starts at 5 and is replaced by the stored "splash_timeout"
     * value only when that value parses to a number from 1 to 10.
     */
    private int splashTimeout = 5;
    // 开屏加载超时处理
    private Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 10) {
                // 如果需要展示, 才需要抛出超时失败, 不需要展示则不处理, 减少干扰
                if (isShowSplash) {
                    // With splashTimeout 5 the caller receives "splash load TimeOut 5s".
                    onAdFailed(splashAdListener, String.format("splash load TimeOut %ss", splashTimeout));
                }
                isShowSplash = false;
            }
            // Returning false hands the message on to the Handler's own handleMessage, which does
            // nothing here.
            return false;
        }
    });

    /**
     * Double-checked creation under the class lock, so two threads calling at the same time
     * normally get the same object.
     */
    public static CyvevoAdManager getInstance() {
        if (instance == null) {
            synchronized (CyvevoAdManager.class) {
                if (instance == null) {
                    instance = new CyvevoAdManager();
                }
            }
        }
        return instance;
    }

    public CyvevoAdManager() {
    }

    /**
     * Holds the application context. It is null until initAds succeeds in the main process, and
     * null again after onRelease.
     */
    public Context getAppContext() {
        return mContext;
    }

    /**
     * 用完后释放资源
     */
    public void onRelease() {
        // Kept in its own try, so a failing SdkBootstrap.release still lets the ad teardown below
        // run.
        try {
            DebugLogger.getInstance().logDebug(TAG, "onRelease...");
            SdkBootstrap.release();
        } catch (Throwable th) {

        }
        try {
            if (mBannerView != null) {
                mBannerView.removeAllViews();
                mBannerView.destroy();
                mBannerView = null;
            }
            if (mNativeAd != null) {
                mNativeAd.setAdDownloadListener(null);
                mNativeAd.setNativeEventListener(null);
                mNativeAd.setDownloadConfirmListener(null);
                mNativeAd.setDislikeCallbackListener(null);
                mNativeAd.destory();
                mNativeAd = null;
            }
            // The interstitial is detached from its listeners and dropped. The next
            // loadInterstitialAd builds a new object with a new listener.
            if (mInterstitialAd != null) {
                mInterstitialAd.setAdListener(null);
                mInterstitialAd.setAdDownloadListener(null);
                mInterstitialAd.setAdSourceStatusListener(null);
                mInterstitialAd = null;
            }
            if (splashAd != null) {
                splashAd.setAdDownloadListener(null);
                splashAd.setAdListener(null);
                splashAd.setAdSourceStatusListener(null);
                splashAd = null;
            }

            // Has its own try, so a failure while removing the placeholder does not skip the
            // native loader cleanup after it.
            try {
                if (viewLoading != null) {
                    ((ViewGroup) viewLoading.getParent()).removeView(viewLoading);
                    ((ViewGroup) viewLoading.getParent()).removeAllViews();
                    viewLoading = null;
                }
            } catch (Exception e1) {
                DebugLogger.getInstance().logDebug(TAG, "onRelease...e1=" + e1);
                e1.printStackTrace();
            }
            // Detaches both the loader's current ad and the loader itself. Any load still running
            // then has no listener to report to.
            if (atNative != null) {
                NativeAd nativeAd = atNative.getNativeAd();
                if (nativeAd != null) {
                    nativeAd.setAdDownloadListener(null);
                    nativeAd.setNativeEventListener(null);
                    nativeAd.setDownloadConfirmListener(null);
                    nativeAd.setDislikeCallbackListener(null);
                    nativeAd.destory();
                }
                atNative.setAdListener(null);
                atNative.setAdSourceStatusListener(null);
                atNative = null;
            }

            nativeAdListener = null;
            splashAdListener = null;
            interstitialAdListener = null;
            // Clearing isSdkInit makes the next initAds run again. initAds calls initAdsSdk
            // directly, so the ad SDK is started again even though isAdsSdkInit stays true.
            isSdkInit = false;
            mContext = null;
            // The next getInstance builds a fresh manager. Callbacks that still point at this
            // object find its listener fields already null, so their events are dropped.
            instance = null;
        } catch (Throwable e) {
            DebugLogger.getInstance().logDebug(TAG, "onRelease...e=" + e);
            e.printStackTrace();
        }
    }

    /**
     * 多个sdk初始化
     * 只在app主进程中执行
     */
    public void initAds(Context context) {
        // Runs only for a non-null context when startup has not yet succeeded. In a secondary
        // process it returns early with isSdkInit still false, so every later call checks the
        // process again.
        try {
            if (context != null && !isSdkInit) {
                long timeMillis = System.currentTimeMillis();
                String pName = ActivityUtil.getCurrentProcessName(context);
                DebugLogger.getInstance().logTraceDebug(TAG, "yyy initAds acme广告sdk开始初始化=== pName:" + pName);
                // The main process's name equals the package name. Any other process, such as one
                // named with a ":suffix", is skipped.
                if (!context.getPackageName().equals(pName)) {
                    DebugLogger.getInstance().logTraceDebug(TAG, "yyy initAds acme广告sdk开始初始化 不在app主进程, so return");
                    return;
                }
                // Keeps the application context rather than the caller's context, so an activity
                // passed in is not held after it finishes.
                mContext = context.getApplicationContext();
                // TaskExecutor is set up first, then the cache and the SDKs. isSdkInit is set only
                // after all of these return, so an exception leaves it false and the next call
                // retries.
                TaskExecutor.initialize();
                AdsDataCache.getInstance().init(mContext);
                initAdsSdk();
                SdkBootstrap.init(mContext);
                isSdkInit = true;
                DebugLogger.getInstance().logTraceDebug(TAG, "yyy initAds acme广告sdk初始化成功=== adsdkVersion=" + "1.2.4" + ", ATSDKVersion="
                        + ATSDK.getSDKVersionName() + ", time:" + (System.currentTimeMillis() - timeMillis));
            }
        } catch (Throwable th) {
            DebugLogger.getInstance().logTraceError(TAG, "yyy initAds acme广告sdk初始化失败 error:" + th);
        }
    }

    public boolean isSdkInit() {
        return isSdkInit;
    }

    /**
     * Refreshes the stored advertising id at most once every two days, on a background thread.
     * Both splash and interstitial loads schedule it 10 seconds after they start.
     */
    public void initGoogleAdId() {
        // 正在刷新中, 就直接返回
        if (isLoadingGoogleAdId) {
            return;
        }
        // 2天刷新一次
        long alarm = 1000 * 60 * 60 * 24 * 2;
        // Math.abs means a stored time up to two days in the future also counts as recent.
        if (Math.abs(System.currentTimeMillis() - SdkPrefs.getLong(mContext, "key_gaid_refresh")) < alarm) {
            DebugLogger.getInstance().logTraceDebug(TAG, "yyy=== initGoogleAdId Update time has not arrived");
            return;
        }
        // Set before scheduling, so calls made while the task runs return at the first check.
        isLoadingGoogleAdId = true;
        try {
            TaskExecutor.executeOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String googleId = AdvertisingIdHelper.getGoogleAdId(mContext);
                        DebugLogger.getInstance().logTraceDebug(TAG, "yyy initGoogleAdId --googleId:" + googleId);
                        String firstGoogleId = SdkPrefs.getString(mContext, "google_id");
                        // Writes the id only when nothing is stored yet or the new id differs,
                        // which avoids needless writes.
                        if (TextUtils.isEmpty(firstGoogleId) || !googleId.equals(firstGoogleId)) {
                            SdkPrefs.saveString(mContext, "google_id", googleId);
                        }
                        // Saved only when the steps above finish without an exception. A failed
                        // lookup is therefore retried on the next call instead of two days later.
                        SdkPrefs.saveLong(mContext, "key_gaid_refresh", System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Cleared in finally, so the guard is released whatever the lookup does.
                        isLoadingGoogleAdId = false;
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            // Scheduling failed, so the task will never run to clear the guard; it is cleared
            // here.
            isLoadingGoogleAdId = false;
        }
    }

    /**
     * isAdsSdkInit becomes true only if ATSDK.init returns normally. On an exception it stays
     * false, so later show calls try again.
     */
    private void initAdsSdk() {
        try {
            long timeMillis = System.currentTimeMillis();
            // Applied before ATSDK.init, so the restriction on reporting the "network_type" device
            // field is in place from the start.
            ATSDK.deniedUploadDeviceInfo("network_type");

            String appId = "YOUR_APP_ID";
            String appKey = "YOUR_APP_KEY";
            ATSDK.init(mContext, appId, appKey);
            isAdsSdkInit = true;
            DebugLogger.getInstance().logTraceDebug(TAG, "yyy initAdsSdk acme广告sdk初始化成功=== facebook_version:6.17.0, time:" + (System.currentTimeMillis() - timeMillis));
        } catch (Throwable th) {
            DebugLogger.getInstance().logTraceError(TAG, "yyy initAdsSdk acme广告sdk初始化失败 error:" + th);
            th.printStackTrace();
        }
    }

    /**
     * 开屏广告
     */
    public void showSplashAd(Activity activity, final ViewGroup adContainer, CyvevoAdListener splashAdListener) {
        // Always asks for the splash to be shown once it is ready. The result reaches
        // splashAdListener through the callbacks wired in loadSplashAd.
        loadSplashAd(activity, adContainer, true, splashAdListener);
    }

    /**
     * 插屏广告
     */
    public void showInterstitialAd(final Activity activity, CyvevoAdListener interstitialAdListener) {
        // Requests a show with isFromHomeIcon false, so the per-day home-icon counters are not
        // updated for this call.
        loadInterstitialAd(activity, true, false, interstitialAdListener);
    }

    /**
     * 原生广告
     */
    public void showNativeAd(final Context context, final ViewGroup adContainer, String sceneId, CyvevoAdListener nativeAdListener) {
        // Order matters: start the SDKs, send scene one to the banner path, store the listener,
        // then show an ad that is ready or request one. When a request loads, its callback calls
        // back into this method, which then finds the ad ready.
        try {
            if (!isSdkInit) {
                initAds(context);
            }
            if (!isAdsSdkInit) {
                initAdsSdk();
            }
            // equalsIgnoreCase returns false for a null sceneId, so null falls through to the
            // native path.
            if (getSceneIdOne().equalsIgnoreCase(sceneId)) {
                showBanner(context, adContainer, sceneId, nativeAdListener);
                return;
            }
            // Stored before any request, because the event listener below reads this field when
            // the event fires. A later call's listener therefore also receives events from an ad
            // shown earlier.
            this.nativeAdListener = nativeAdListener;
            AdsDataCache.getInstance().setNativeShowState(false);
            DebugLogger.getInstance().logInfo(TAG, "showNativeAd 去展示原生广告 scenarioId=" + sceneId);
            adContainer.setVisibility(View.VISIBLE);
            // Reports entry into this scenario for the native placement before the ad's status is
            // checked.
            ATNative.entryAdScenario("b653dc916c032f", sceneId);
            // With no loader yet, loadNativeAd builds one. It is given the container, so its load
            // callback calls this method again to show the ad.
            if (atNative == null) {
                DebugLogger.getInstance().logInfo(TAG, "showNativeAd atNative==null");
                loadNativeAd(context, adContainer, true, sceneId, this.nativeAdListener);
                return;
            }
            if (!atNative.checkAdStatus().isReady()) {
                DebugLogger.getInstance().logInfo(TAG, "showNativeAd atNative isn't isReady");
                loadNativeAd(context, adContainer, true, sceneId, this.nativeAdListener);
                return;
            }

            // Asks for the ad for this scenario. If there is none, a new request is sent with the
            // container so it shows on load. If there is one, the request gets a null container,
            // so the next ad is only preloaded.
            NativeAd nativeAd = atNative.getNativeAd(sceneId);
            if (nativeAd == null) {
                loadNativeAd(context, adContainer, true, sceneId, this.nativeAdListener);
            } else {
                loadNativeAd(context, null, true, sceneId, this.nativeAdListener);
            }
            if (nativeAd != null) {
                mNativeAd = nativeAd;
                // The listener reads nativeAdListener when each event fires, not when it is set.
                // Events are routed through getInstance(), while the listener comes from this
                // object.
                nativeAd.setNativeEventListener(new ATNativeEventListener() {
                    @Override
                    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                        DebugLogger.getInstance().logInfo(TAG, "showNativeAd 原生广告展示成功 native ad onAdImpressed:" + entity.toString());
                        getInstance().onAdShow(CyvevoAdManager.this.nativeAdListener);
                    }

                    @Override
                    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                        DebugLogger.getInstance().logInfo(TAG, "showNativeAd 原生广告点击 native ad onAdClicked:" + entity.toString());
                        getInstance().onAdClicked(CyvevoAdManager.this.nativeAdListener);
                    }

                    // The video start, end and progress callbacks only log. The caller is not
                    // notified of them.
                    @Override
                    public void onAdVideoStart(final ATNativeAdView view) {
                        DebugLogger.getInstance().logInfo(TAG, "showNativeAd native ad onAdVideoStart");
                    }

                    @Override
                    public void onAdVideoEnd(ATNativeAdView view) {
                        DebugLogger.getInstance().logInfo(TAG, "showNativeAd native ad onAdVideoEnd");
                    }

                    @Override
                    public void onAdVideoProgress(ATNativeAdView view, int progress) {
                        DebugLogger.getInstance().logInfo(TAG, "showNativeAd native ad onAdVideoProgress:" + progress);
                    }
                });

                //ATNativeAdView来展示你的SelfRenderView
                View natvieRootView = LayoutInflater.from(context).inflate(R.layout.layout_native_container, null);
                // 用于展示的原生广告view
                ATNativeAdView atNativeAdView = natvieRootView.findViewById(R.id.at_adContainer);
                //ATNativeExPrepareInfo 用于配置各个元素的点击范围及是否可点
                ATNativePrepareExInfo selfRenderInfo = new ATNativePrepareExInfo();
                // The self-render area comes from the wrapper layout. It must be inside
                // atNativeAdView, because both are passed together to renderAdContainer.
                ViewGroup selfRenderView = (ViewGroup) atNativeAdView.findViewById(R.id.native_selfrender_view);

                // 填充自渲染view
                NativeAdBinder.bindSelfRenderView(context, mNativeAd.getAdMaterial(), selfRenderView, selfRenderInfo, true);
                mNativeAd.renderAdContainer(atNativeAdView, selfRenderView);
                mNativeAd.prepare(atNativeAdView, selfRenderInfo);

                //SelfRenderView 添加至自己需要的容器中，完成广告填充
                adContainer.removeAllViews();
                adContainer.addView(natvieRootView);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Sends a native ad request. A non-null adContainer means "show when loaded": the load
     * callback calls showNativeAd. A null container only preloads.
     */
    private void loadNativeAd(Context context, ViewGroup adContainer, boolean isShowNativeLoading, String scenarioId, CyvevoAdListener cyvevoAdListener) {
        DebugLogger.getInstance().logInfo(TAG, "loadNative 请求加载原生广告");
        // The placeholder is shown only for scene one. This comparison is case-sensitive, unlike
        // the equalsIgnoreCase check in showNativeAd.
        if (!TextUtils.isEmpty(scenarioId) && scenarioId.equals(getSceneIdOne())) {
            loadNativeLoading(adContainer, isShowNativeLoading);
        }
        // The loader is created once, with the application context. Later calls only swap its
        // listener, so the newest call's container, scenario and listener receive the results of
        // any request in flight.
        if (atNative == null) {
            atNative = new ATNative(mContext, "b653dc916c032f", new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    DebugLogger.getInstance().logInfo(TAG, "loadNative onNativeAdLoaded 原生广告加载成功");
                    CyvevoAdManager.getInstance().onAdLoaded(cyvevoAdListener);
                    // Re-entering showNativeAd with the container finds the loader ready and
                    // displays the ad for that scenario.
                    if (adContainer != null) {
                        try {
                            showNativeAd(mContext, adContainer, scenarioId, cyvevoAdListener);
                        } catch (Throwable e) {
                            DebugLogger.getInstance().logError(TAG, "loadNative 调用原生广告展示失败，error:" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    DebugLogger.getInstance().logInfo(TAG, "loadNativeAd onNativeAdLoadFail 原生广告加载失败 error=" + adError.getFullErrorInfo());
                    onAdFailed(cyvevoAdListener, "原生广告加载失败 error=" + adError.getFullErrorInfo());
                }
            });
        } else {
            // Replacing the listener means an earlier request that is still loading reports to
            // this call's listener and container.
            atNative.setAdListener(new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    DebugLogger.getInstance().logInfo(TAG, "loadNative111 onNativeAdLoaded 原生广告加载成功");
                    CyvevoAdManager.getInstance().onAdLoaded(cyvevoAdListener);
                    if (adContainer != null) {
                        try {
                            showNativeAd(mContext, adContainer, scenarioId, cyvevoAdListener);
                        } catch (Throwable e) {
                            DebugLogger.getInstance().logError(TAG, "loadNative111 调用原生广告展示失败，error:" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    DebugLogger.getInstance().logInfo(TAG, "loadNativeAd111 onNativeAdLoadFail 原生广告加载失败 error=" + adError.getFullErrorInfo());
                    onAdFailed(cyvevoAdListener, "原生广告加载失败 error=" + adError.getFullErrorInfo());
                }
            });
        }
        // A new request is sent on every call, including the preload after a successful show.
        atNative.makeAdRequest();
    }

    // 横幅
    private void offerstj() {
        try {
            mBannerView = new ATBannerView(this.mContext);
            mBannerView.setPlacementId("b653fc7af40b68");
            mBannerView.loadAd();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // 横幅
    public void offerstj02() {
        try {
            mBannerView = new ATBannerView(this.mContext);
            mBannerView.setPlacementId("b653fc7cd4784f");
            mBannerView.loadAd();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * Uses the scene-one id as the banner placement id. The banner goes into the container with a
     * placeholder under it, and the placeholder is removed when the banner is shown.
     */
    public void showBanner(Context context, ViewGroup adContainer, String scenarioId, CyvevoAdListener cyvevoAdListener) {
        try {
            ATBannerView mBannerView = new ATBannerView(context);
            mBannerView.setPlacementId(getSceneIdOne());
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // 宽度为屏幕宽度, 宽高比 3.2:1
            mBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) (width / 3.2f)));
            adContainer.setVisibility(View.VISIBLE);
            // The placeholder is added before the banner, so the banner comes after it in the
            // container's child order.
            adContainer.removeAllViews();
            loadNativeLoading(adContainer, true);
            adContainer.addView(mBannerView);
            mBannerView.loadAd();
            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {

                }

                @Override
                public void onBannerFailed(AdError adError) {
                    DebugLogger.getInstance().logInfo(TAG, "showBanner onBannerFailed banner广告加载失败 error=" + adError.getFullErrorInfo());
                    onAdFailed(cyvevoAdListener, "banner广告加载失败 error=" + adError.getFullErrorInfo());
                }

                @Override
                public void onBannerClicked(ATAdInfo entity) {
                    DebugLogger.getInstance().logInfo(TAG, "showBanner banner广告点击 onBannerClicked:" + entity.toString());
                    // Click and show events go to the native listener field, not to the
                    // cyvevoAdListener argument. Only failures use the argument.
                    getInstance().onAdClicked(CyvevoAdManager.this.nativeAdListener);
                }

                @Override
                public void onBannerShow(ATAdInfo entity) {
                    try {
                        DebugLogger.getInstance().logInfo(TAG, "showBanner onBannerShow banner广告展示成功 " + entity.toString());
                        getInstance().onAdShow(CyvevoAdManager.this.nativeAdListener);
                        // Removes the view stored in viewLoading when this banner is shown. If
                        // another placeholder was inflated in the meantime, that newer one is the
                        // one removed.
                        adContainer.removeView(viewLoading);
                    } catch (Throwable e) {
                        DebugLogger.getInstance().logInfo(TAG, "showBanner onBannerShow error=" + e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onBannerClose(ATAdInfo entity) {
                    try {
                        DebugLogger.getInstance().logInfo(TAG, "showBanner onBannerClose " + entity.toString());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo entity) {

                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    DebugLogger.getInstance().logError(TAG, "showBanner onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                }
            });
        } catch (Throwable e) {
            DebugLogger.getInstance().logError(TAG, "showBanner error:" + e);
            e.printStackTrace();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd(final Activity activity, final ViewGroup adContainer, final boolean isShowSplash, final CyvevoAdListener splashAdListener) {
        // Tactics are reloaded and passed to the config manager on every splash request, before
        // the null checks below.
        AdsDataCache.getInstance().loadAdsTactics();
        AdsConfigManager.refreshAdsTactics(AdsDataCache.getInstance().adsTactics);
        // Scheduled on every call. initGoogleAdId's own two-day check and in-progress flag stop
        // repeated refreshes.
        TaskExecutor.executeOnAsyncThreadDelay(new Runnable() {
            @Override
            public void run() {
                initGoogleAdId();
            }
        }, 10000L);
        // These failures use the listener argument directly, because the listener field has not
        // been replaced yet.
        if (activity == null) {
            DebugLogger.getInstance().logDebug(TAG, "loadSplash activity == null: return");
            onAdFailed(splashAdListener, "loadSplash activity == null");
            return;
        }
        if (adContainer == null) {
            DebugLogger.getInstance().logDebug(TAG, "loadSplash adContainer == null: return");
            onAdFailed(splashAdListener, "loadSplash adContainer == null");
            return;
        }
        if (!isSdkInit) {
            initAds(activity);
        }
        if (!isAdsSdkInit) {
            initAdsSdk();
        }
        // Inflates the splash layout into the container on every call, using the application
        // context stored by initAds.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_splash, null);
        adContainer.addView(view);
        DebugLogger.getInstance().logDebug(TAG, "loadSplash 请求加载开屏广告, show=" + isShowSplash);
        // Callbacks read these fields rather than the arguments. A newer request therefore
        // redirects the events of an older one still in flight.
        this.splashAdListener = splashAdListener;
        this.isShowSplash = isShowSplash;
        // A new listener is built on each call, but the splash object is reused. The listener is
        // attached only on the load path below.
        ATSplashExListener listener = new ATSplashExListener() {
            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                DebugLogger.getInstance().logDebug(TAG, "loadSplash onAdLoaded 开屏广告关闭回调 show=" + CyvevoAdManager.this.isShowSplash + ", splashAdListener=" + CyvevoAdManager.this.splashAdListener);
                onAdClosed(CyvevoAdManager.this.splashAdListener);
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                DebugLogger.getInstance().logDebug(TAG, "loadSplash onAdLoaded 开屏广告展示成功回调 " + entity.toString());
                // A shown ad ends the watchdog, so no late timeout failure follows the show event.
                mHandler.removeCallbacksAndMessages(null);
                getInstance().onAdShow(CyvevoAdManager.this.splashAdListener);
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                DebugLogger.getInstance().logDebug(TAG, "loadSplash onAdLoaded 开屏广告加载成功, isTimeout=" + isTimeout + ", isShow=" + CyvevoAdManager.this.isShowSplash);
                mHandler.removeCallbacksAndMessages(null);
                if (CyvevoAdManager.this.isShowSplash) {
                    CyvevoAdManager.this.isShowSplash = false;
                    if (activity != null && !activity.isFinishing()) {
                        try {
                            splashAd.show(activity, adContainer);
                        } catch (Throwable e) {
                            onAdFailed(CyvevoAdManager.this.splashAdListener, "onAdLoadTimeout 开屏广告展示出错");
                            e.printStackTrace();
                        }
                    } else {
                        onAdFailed(CyvevoAdManager.this.splashAdListener, "onAdLoadTimeout 开屏广告加载超时");
                    }
                    getInstance().onAdLoaded(CyvevoAdManager.this.splashAdListener);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                DebugLogger.getInstance().logDebug(TAG, "loadSplash onAdLoadTimeout 开屏广告加载超时回调 splashAdListener=" + CyvevoAdManager.this.splashAdListener);
                if (CyvevoAdManager.this.isShowSplash) {
                    CyvevoAdManager.this.isShowSplash = false;
                    mHandler.removeCallbacksAndMessages(null);
                    onAdFailed(CyvevoAdManager.this.splashAdListener, "onAdLoadTimeout 开屏广告加载超时");
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                DebugLogger.getInstance().logError(TAG, "loadSplash 开屏广告加载失败 splashAdListener=" + CyvevoAdManager.this.splashAdListener + ", onNoAdError=" + adError.getFullErrorInfo());
                mHandler.removeCallbacksAndMessages(null);
                if (CyvevoAdManager.this.isShowSplash) {
                    onAdFailed(CyvevoAdManager.this.splashAdListener, "onAdLoadTimeout 开屏广告加载失败 error=" + adError.getFullErrorInfo());
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                DebugLogger.getInstance().logDebug(TAG, "loadSplash onAdLoaded 开屏广告点击成功回调");
                onAdClicked(CyvevoAdManager.this.splashAdListener);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean success) {
            }
        };

        try {
            // The stored value may come from config. "8" sets 8 seconds. "0", "15" or "abc" keep
            // the current value, which is 5 unless an earlier call changed it.
            String splashTime = SdkPrefs.getString(CyvevoAdManager.getInstance().getAppContext(), "splash_timeout", "5");
            try {
                int time = Integer.parseInt(splashTime);
                if (time > 0 && time <= 10) {
                    splashTimeout = time;
                }
            } catch (Throwable e) {

            }
            // Created once with splashTimeout * 1000 ms, for example 5000. Later changes to the
            // stored timeout then affect only the watchdog, not this object.
            if (splashAd == null) {
                splashAd = new ATSplashAd(mContext, "b653dc9165ca5f", // 广告位ID
                        listener, splashTimeout * 1000, "");
            }
            // On this path the ad is shown directly, with no watchdog and no onAdLoaded to the
            // caller. Only the show, click and dismiss events follow.
            if (splashAd != null && splashAd.isAdReady()) {
                DebugLogger.getInstance().logTraceDebug(TAG, "loadSplash 开屏广告已加载好，直接调用showAd展示开屏, isShowSplash: " + this.isShowSplash);
                if (this.isShowSplash) {
                    this.isShowSplash = false;
                    splashAd.show(activity, adContainer);
                }
            } else {
                // Attaches this call's listener before loading, so the callbacks capture this
                // call's activity and container.
                splashAd.setAdListener(listener);
                splashAd.loadAd();
                // 先移除旧的
                mHandler.removeCallbacksAndMessages(null);
                // The watchdog is posted only when a show is wanted. For example, message 10 fires
                // after 5000 ms unless a callback clears it first.
                if (this.isShowSplash) {
                    // 设置加载超时
                    mHandler.sendEmptyMessageDelayed(10, splashTimeout * 1000);
                }
            }
            // Six seconds after every splash request, an interstitial is preloaded without showing
            // it and with no listener, unless an interstitial show is pending. This call replaces
            // the stored interstitial listener and show flags with null and false.
            TaskExecutor.executeOnMainThreadDelay(new Runnable() {
                @Override
                public void run() {
                    // 开屏加载6秒后, 预加载插屏广告
                    if (!CyvevoAdManager.this.isShowInterstitial) {
                        loadInterstitialAd(activity, false, false, null);
                    }
                }
            }, 6000L);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitialAd(final Activity activity, final boolean isShowInterstitial, final boolean isFromHomeIcon, final CyvevoAdListener interstitialAdListener) {
        if (!isSdkInit) {
            initAds(activity);
        }
        if (!isAdsSdkInit) {
            initAdsSdk();
        }
        // 延迟刷新google广告id
        TaskExecutor.executeOnAsyncThreadDelay(new Runnable() {
            @Override
            public void run() {
                initGoogleAdId();
            }
        }, 10000L);
        // All five fields are overwritten on every call. The preload scheduled after a show passes
        // show false, which cancels a pending show from a call that has not loaded yet.
        this.isShowInterstitial = isShowInterstitial;
        this.isFromHomeIcon = isFromHomeIcon;
        this.interstitialAdListener = interstitialAdListener;
        this.interstitialActivity = new WeakReference<>(activity);
        // The interstitial and its listener are created once, always with an application
        // context, taken from the activity when it is given.
        if (mInterstitialAd == null) {
            /**插屏广告初始化, unitId为自己平台创建的广告位id**/
            if (activity != null) {
                mInterstitialAd = new ATInterstitial(activity.getApplicationContext(), "b653dc917262dc");
            } else {
                mInterstitialAd = new ATInterstitial(mContext, "b653dc917262dc");
            }
            /**添加广告事件监听器**/
            mInterstitialAd.setAdListener(new ATInterstitialListener() {

                @Override
                public void onInterstitialAdLoaded() {
                    // Notifies the current listener first. The show is then posted 150 ms later on
                    // the main thread, and the flag is cleared inside that task.
                    DebugLogger.getInstance().logDebug(TAG, "onInterstitialAdLoaded 插屏加载成功, show=" + CyvevoAdManager.this.isShowInterstitial);
                    CyvevoAdManager.this.onAdLoaded(CyvevoAdManager.this.interstitialAdListener);
                    // Enters the interstitial placement's scenario with an empty scenario id each
                    // time an ad loads.
                    ATInterstitial.entryAdScenario("b653dc917262dc", "");
                    if (CyvevoAdManager.this.isShowInterstitial) {
                        TaskExecutor.executeOnMainThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                CyvevoAdManager.this.isShowInterstitial = false;
                                // Uses the activity from the latest call, not the one that started
                                // the load. If it has been collected, nothing is shown.
                                Activity showActivity = interstitialActivity.get();
                                try {
                                    if (showActivity != null && !showActivity.isFinishing() && mInterstitialAd.isAdReady()) {
                                        mInterstitialAd.show(showActivity);
                                    }
                                } catch (Throwable e) {
                                    DebugLogger.getInstance().logTraceError(TAG, "yyy onInterstitialAdLoaded 插屏广告展示失败 error:" + e);
                                    e.printStackTrace();
                                    // Dropping the object makes the next loadInterstitialAd build
                                    // a fresh one with a new listener.
                                    mInterstitialAd = null;
                                }
                            }
                        }, 150L);
                    }
                    // 更新缓存的插屏时间, 待展示
                    SdkPrefs.saveLong(mContext, "key_last_time_cache_chaping", System.currentTimeMillis());
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    /**加载失败回调**/
                    DebugLogger.getInstance().logError(TAG, "onInterstitialAdLoaded 插屏广告加载失败 onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                    onAdFailed(CyvevoAdManager.this.interstitialAdListener, adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    /**广告点击回调**/
                    DebugLogger.getInstance().logDebug(TAG, "onInterstitialAdLoaded 插屏点击广告");
                    onAdClicked(CyvevoAdManager.this.interstitialAdListener);
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    /**广告展示回调**/
                    DebugLogger.getInstance().logDebug(TAG, "onInterstitialAdShow 插屏展示成功 onAdShow isFromHomeIcon=" + CyvevoAdManager.this.isFromHomeIcon + ", atAdInfo=" + entity.toString());
                    // Notifies the listener, then preloads the next ad 500 ms later with show
                    // false, keeping the same listener and activity.
                    onAdShow(CyvevoAdManager.this.interstitialAdListener);
                    // 广告展示成功后, 预加载下一组插屏广告
                    TaskExecutor.executeOnMainThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            DebugLogger.getInstance().logTraceDebug(TAG, "yyy onInterstitialAdShow 插屏展示成功 预加载下一次插屏广告");
                            loadInterstitialAd(interstitialActivity.get(), false, false, CyvevoAdManager.this.interstitialAdListener);
                        }
                    }, 500L);
                    // 记录插屏
                    try {
                        // For a home-icon show, the show time is stored and the counter under
                        // "key_chaping_count_" plus the date in yyyy-MM-dd format is increased,
                        // for example from 2 to 3. SimpleDateFormat uses the device's default time
                        // zone, so the day changes at local midnight.
                        if (CyvevoAdManager.this.isFromHomeIcon) {
                            // 记录插屏展示时间和当天的展示次数
                            SdkPrefs.saveLong(mContext, "key_last_time_chaping", System.currentTimeMillis());
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = new Date();
                            int count = SdkPrefs.getInt(mContext, "key_chaping_count_" + dateFormat.format(date));
                            SdkPrefs.saveInt(mContext, "key_chaping_count_" + dateFormat.format(date), count + 1);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                    /**视频播放开始回调**/
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                    /**视频播放结束回调**/
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    /**视频播放失败回调**/
                    DebugLogger.getInstance().logError(TAG, "onInterstitialAdLoaded onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    /**插屏广告关闭**/
                    DebugLogger.getInstance().logDebug(TAG, "onInterstitialAdLoaded 插屏关闭广告 adListener=" + CyvevoAdManager.this.interstitialAdListener);
                    onAdClosed(CyvevoAdManager.this.interstitialAdListener);
                }
            });
        }

        // A ready ad with no show wanted does nothing, and no new load is started. A ready ad with
        // a show wanted is shown 500 ms later on the activity captured by this call.
        if (mInterstitialAd != null && mInterstitialAd.isAdReady()) {
            DebugLogger.getInstance().logTraceDebug(TAG, "yyy111 onInterstitialAdLoaded 插屏广告已完成预加载, 是否展示show:" + isShowInterstitial);
            if (isShowInterstitial) {
                long cacheChapingLastTime = SdkPrefs.getLong(mContext, "key_last_time_cache_chaping");
                // Integer division: a cache age of 150,000 ms is logged as 2 minutes.
                long diffTime = Math.abs(System.currentTimeMillis() - cacheChapingLastTime);
                DebugLogger.getInstance().logTraceDebug(TAG, "yyy111 onInterstitialAdLoaded 插屏广告已完成预加载, 是否展示show:" + isShowInterstitial + ", 插屏缓存的时间=" + diffTime / (1000 * 60) + "分钟");
                // Here the caller gets onAdLoaded straight away, because the ad was already cached
                // and no load callback will come.
                getInstance().onAdLoaded(this.interstitialAdListener);
                // 如果已经存在缓存的话, 先播着
                this.isShowInterstitial = false;
                TaskExecutor.executeOnMainThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (activity != null && !activity.isFinishing()) {
                                mInterstitialAd.show(activity);
                            }
                        } catch (Throwable e) {
                            DebugLogger.getInstance().logTraceError(TAG, "yyy111 onInterstitialAdLoaded 插屏广告展示失败 error:" + e);
                            e.printStackTrace();
                        }
                    }
                }, 500L);
            }
        } else {
            DebugLogger.getInstance().logTraceDebug(TAG, "yyy onInterstitialAdLoaded 请求插屏广告loadAd start");
            // When the ad is not ready, the load result comes back through the shared listener,
            // which shows the ad if isShowInterstitial is still true.
            mInterstitialAd.load();
        }
    }

    /**
     * Skips a null listener. On the main thread the listener is called directly and an exception
     * is caught by the outer try. From other threads the call is posted to the main thread with
     * its own try.
     */
    private void onAdShow(CyvevoAdListener adListener) {
        if (adListener == null) {
            return;
        }
        try {
            if (ActivityUtil.isMainThread()) {
                adListener.onAdShow();
            } else {
                TaskExecutor.executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adListener.onAdShow();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Click events use the same null check and main-thread dispatch as onAdShow.
     */
    private void onAdClicked(CyvevoAdListener adListener) {
        if (adListener == null) {
            return;
        }
        try {
            if (ActivityUtil.isMainThread()) {
                adListener.onAdClicked();
            } else {
                TaskExecutor.executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adListener.onAdClicked();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Load events use the same null check and main-thread dispatch as onAdShow.
     */
    private void onAdLoaded(CyvevoAdListener adListener) {
        if (adListener == null) {
            return;
        }
        try {
            if (ActivityUtil.isMainThread()) {
                adListener.onAdLoaded();
            } else {
                TaskExecutor.executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adListener.onAdLoaded();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    /**
     * Close events use the same null check and main-thread dispatch as onAdShow.
     */
    private void onAdClosed(CyvevoAdListener adListener) {
        if (adListener == null) {
            return;
        }
        try {
            if (ActivityUtil.isMainThread()) {
                adListener.onAdClosed();
            } else {
                TaskExecutor.executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adListener.onAdClosed();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    /**
     * Failure events use the same dispatch as onAdShow. The message text is passed to the listener
     * unchanged.
     */
    private void onAdFailed(CyvevoAdListener adListener, String msg) {
        if (adListener == null) {
            return;
        }
        try {
            if (ActivityUtil.isMainThread()) {
                adListener.onAdFailed(msg);
            } else {
                TaskExecutor.executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adListener.onAdFailed(msg);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * This constant is both the scenario id that sends showNativeAd to the banner path and the
     * placement id of that banner.
     */
    public String getSceneIdOne() {
        return "b66155301df0df";
    }

    public String getSceneIdTwo() {
        return "f653dca3781d64";
    }

    public String getSceneIdThree() {
        return "f653dca4adb01f";
    }

    /**
     * With a null container nothing is inflated and viewLoading keeps its previous value. An
     * inflate failure is caught and printed, with no view added.
     */
    private void loadNativeLoading(ViewGroup container, boolean state) {
        // 加载中占位视图, 点击时用浏览器打开链接
        if (container != null) {
            try {
                viewLoading = LayoutInflater.from(mContext).inflate(R.layout.layout_native_loading, null);
                if (viewLoading != null) {
                    FrameLayout loadingContainer = viewLoading.findViewById(R.id.native_ad_content_image_loading);
                    loadingContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DebugLogger.getInstance().logDebug(TAG, "chromeTabs...");
                            // The fixed encoded string is decoded on each click by ConfigDecoder.
                            // The result is opened by ChromeLauncher with the stored application
                            // context.
                            String urlHeader = ConfigDecoder.getInstance().decode("aHR0cHM6Ly9saW5rLnZlcGxheS52aXAvZmlsZXM=");
                            ChromeLauncher.loadUrlByBrowser(mContext, urlHeader);
                        }
                    });
                    container.addView(viewLoading);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    private void test(){
    }
}
