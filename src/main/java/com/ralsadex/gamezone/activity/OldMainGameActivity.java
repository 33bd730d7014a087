package com.ralsadex.gamezone.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralsadex.common.network.http.HttpCallback;
import com.ralsadex.common.network.http.NetworkHelper;
import com.ralsadex.feedback.FeedbackManager;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.base.BaseActivity;
import com.ralsadex.gamezone.data.UpdateHelper;
import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.framework.notification.NotificationCenter;
import com.ralsadex.gamezone.framework.notification.Subscriber;
import com.ralsadex.gamezone.framework.notification.TopicSubscriber;
import com.ralsadex.gamezone.framework.util.ExposureHelp;
import com.ralsadex.gamezone.modules.home.FragmentDataResult;
import com.ralsadex.gamezone.pojo.Banner;
import com.ralsadex.gamezone.pojo.CommendInfo;
import com.ralsadex.gamezone.pojo.GameFeatureSubject;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;
import com.ralsadex.gamezone.protocol.GetInvalidGameData;
import com.ralsadex.gamezone.widget.BaseRecycleFootView;
import com.ralsadex.gamezone.widget.CustomRecycleView;
import com.ralsadex.gamezone.widget.CustomSwipeToRefresh;
import com.ralsadex.gamezone.widget.HPLinearLayoutManager;
import com.ralsadex.gamezone.widget.ImageTransformation;
import com.ralsadex.gamezone.widget.OnRecycleScrollListener;
import com.ralsadex.gamezone.widget.WelcomeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import about.PrivacyLinkOpener;

import analytics.Analytics;

import app.config.AdCallback;
import app.config.UserPrefs;

import appcontext.AppContextHolder;

import app.banner.BannerController;

import cache.GameListCache;

import connectivity.NetworkStateEvent;

import events.BannerBackgroundEvent;
import events.BannerClickEvent;
import events.UrlStatusEvent;
import events.VersionImageHideEvent;
import events.VersionImageShowEvent;

import gamezone.home.GameFeedAdapter;

import gamezone.BackgroundUtils;
import gamezone.RegionUtils;

import privacy.DataRefreshPolicy;
import privacy.PrivacyDialog;

import push.PushHelper;
import push.PushInitializer;

import range.VisibleRangeResult;

import home.recommend.FragmentPresenterBase;
import home.recommend.HomeDataPresenter;

import dialogs.ReportEvent;

import thread.ThreadUtils;

import util2.AndroidUtil;
import util2.CollectionUtil;
import util2.Logger;

/**
 * Implements AdCallback, and its two callbacks act as the feed triggers: onAdShown asks the
 * presenter for the home data, and onAdClosed asks it for the next page. It also handles clicks on
 * the settings area and the retry button.
 */
public class OldMainGameActivity extends BaseActivity implements AdCallback, View.OnClickListener {
    /**
     * HomeDataPresenter created in initDataLoader; it must exist before onAdShown, onAdClosed or
     * refreshData run, which onCreate ensures by creating it before the first load.
     */
    private FragmentPresenterBase dataLoader;
    /**
     * Shared UserPrefs taken from the application context; initViews, the network and URL-status
     * subscribers and onDestroy all read or write it, so onCreate assigns it before any of them
     * run.
     */
    private UserPrefs settings;
    protected CustomSwipeToRefresh refreshLayout;
    protected CustomRecycleView recyclerView;
    private WelcomeDialog welcomeDialog;
    PrivacyDialog privacyDialog;
    /**
     * Games restored from GameListCache in onCreate; loadInvalidGames compares them against server
     * IDs, and onDestroy sets the field to null after deciding whether to trim the cache.
     */
    List<MiniGamesInfo> gameList;
    /**
     * Copy of gameList minus every game whose ID the server reported as invalid; built only by
     * removeInvalidGames.
     */
    List<MiniGamesInfo> filteredGameList;
    /**
     * Created while the activity is constructed, so it posts to the UI thread's looper; used for
     * the 100 ms delay after privacy consent.
     */
    private Handler mHandler = new Handler();
    /**
     * Created lazily by appendFootIfNeeded and reused afterwards; null until the first page with
     * at least three items and paging enabled.
     */
    private BaseRecycleFootView footView;
    /**
     * Key of this screen's data: it supplies the homeTopic and listTopic names, and
     * FragmentDataSubscriber ignores results tagged with any other kind.
     */
    private FragmentDataResult.FragmentKind fragmentType;
    private FragmentDataSubscriber fragmentSubscriber;
    private ImageView bgImage;
    private ImageView newBgImage;
    private ImageView versionImage;
    private TextView loadingText;
    private Button retryButton;
    private LinearLayout contentLayout;
    private View networkLayout;
    private View failLayout;
    private android.view.View loadingLayout;
    private LottieAnimationView progressView;
    private LinearLayout networkFailLayout;
    private GameFeedAdapter adapter;
    private FrameLayout privacyContainer;
    private FrameLayout welcomeContainer;
    /**
     * Paging gate: markLoadMore sets it on each matching result and the scroll listener clears it
     * before requesting a page, so repeated end-of-list callbacks during one load send only one
     * request.
     */
    private boolean loadMorePending = false;
    /**
     * Set by the URL-status subscriber; onResume consumes it by reloading the feed, so the reload
     * waits until the screen is visible.
     */
    private boolean refreshPending = false;
    /**
     * True between onResume and onPause; reportVisibleItems does nothing while it is false.
     */
    private boolean resumed = false;
    /**
     * Requests the next page when the list scrolls to its end, but only if a page is allowed and
     * the foot view exists; the foot shows its loading state until the list-topic result arrives.
     */
    private final OnRecycleScrollListener scrollListener = new OnRecycleScrollListener() {
        @Override
        public void onScrolledToEnd() {
            if (OldMainGameActivity.this.loadMorePending && OldMainGameActivity.this.footView != null) {
                OldMainGameActivity.this.loadMorePending = false;
                OldMainGameActivity.this.footView.setState(BaseRecycleFootView.STATE_LOADING);
                OldMainGameActivity.this.onAdClosed();
            }
        }
    };

    /**
     * Closes the screen when a report event says reporting is enabled or the dialog was dismissed;
     * any other report event is ignored.
     */
    private Subscriber<ReportEvent> finishSubscriber = new Subscriber<ReportEvent>() {
        public void onEvent(ReportEvent event) {
            if (event.isReportEnabled() || event.isDismissed()) {
                OldMainGameActivity.this.finish();
            }
        }
    };
    /**
     * Paints a remote background behind the feed; the work is moved onto the UI thread because the
     * event may arrive on another thread.
     */
    private Subscriber<BannerBackgroundEvent> bannerSubscriber = new Subscriber<BannerBackgroundEvent>() {
        public void onEvent(final BannerBackgroundEvent event) {
            OldMainGameActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // 48 and 32 are the raw values of the night-mode mask and night-yes flag
                    // compared by name in setupWindowStyle, so in night mode no background is
                    // loaded.
                    if ((OldMainGameActivity.this.getResources().getConfiguration().uiMode & 48) == 32) {
                        return;
                    }
                    String url = event.url;
                    // Needs both a network and a non-empty URL; otherwise both background images
                    // keep their current state.
                    if (NetworkHelper.isNetworkAvailable(OldMainGameActivity.this) && !TextUtils.isEmpty(event.url)) {
                        BackgroundUtils.resetBackground(OldMainGameActivity.this);
                        BackgroundUtils.setBackgroundEnabled(OldMainGameActivity.this, true);
                        // Cross-fade lets the remote image replace its placeholder gradually
                        // instead of popping in.
                        DrawableCrossFadeFactory factory = (new DrawableCrossFadeFactory.Builder()).setCrossFadeEnabled(true).build();
                        OldMainGameActivity.this.bgImage.setVisibility(View.VISIBLE);
                        OldMainGameActivity.this.newBgImage.setVisibility(View.VISIBLE);
                        // The remote image goes into bgImage and the bundled home_page_background
                        // into newBgImage, both shaped by the same ImageTransformation.
                        Glide.with(OldMainGameActivity.this).load(url).transition(DrawableTransitionOptions.with(factory)).apply(RequestOptions.bitmapTransform(new ImageTransformation(OldMainGameActivity.this))).into(OldMainGameActivity.this.bgImage);
                        Glide.with(OldMainGameActivity.this).load(R.drawable.home_page_background).apply(RequestOptions.bitmapTransform(new ImageTransformation(OldMainGameActivity.this))).into(OldMainGameActivity.this.newBgImage);
                    }
                }
            });
        }
    };
    /**
     * Hides the offline banner when the network returns and shows it when it fails; on recovery
     * the feed is reloaded only while the settings flag read below is false, and onDestroy resets
     * that flag to false.
     */
    private Subscriber<NetworkStateEvent> stateSubscriber = new Subscriber<NetworkStateEvent>() {
        public void onEvent(NetworkStateEvent event) {
            boolean activityNamed = OldMainGameActivity.this.settings.isActivityName();
            if (!event.isNetworkFailed()) {
                OldMainGameActivity.this.networkFailLayout.setVisibility(View.GONE);
                if (!activityNamed) {
                    OldMainGameActivity.this.refreshData();
                }
            } else {
                OldMainGameActivity.this.networkFailLayout.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Only events of type 1 refresh the recent section; posting to the recycler view runs the
     * refresh on the UI thread after the current layout pass.
     */
    private Subscriber<BannerClickEvent> refreshSubscriber = new Subscriber<BannerClickEvent>() {
        public void onEvent(BannerClickEvent event) {
            if (event.type == 1) {
                OldMainGameActivity.this.recyclerView.post(new Runnable() {
                    public void run() {
                        OldMainGameActivity.this.adapter.refreshRecentSection(OldMainGameActivity.this);
                    }
                });
            }
        }
    };
    /**
     * A hide event can also show the badge, since its flag picks either state, unlike the show
     * event below, which can only make it visible.
     */
    private Subscriber<VersionImageHideEvent> visibilitySubscriber = new Subscriber<VersionImageHideEvent>() {
        public void onEvent(VersionImageHideEvent event) {
            if (event.hidden) {
                OldMainGameActivity.this.versionImage.setVisibility(View.GONE);
            } else {
                OldMainGameActivity.this.versionImage.setVisibility(View.VISIBLE);
            }

        }
    };
    private Subscriber<VersionImageShowEvent> versionSubscriber = new Subscriber<VersionImageShowEvent>() {
        public void onEvent(VersionImageShowEvent event) {
            if (event.visible) {
                OldMainGameActivity.this.versionImage.setVisibility(View.VISIBLE);
            }

        }
    };
    /**
     * Drops cached games and the stored banner values and marks the feed for reload on the next
     * onResume; status 1 stores 1, status 2 stores 0, and any other status leaves the stored URL
     * status unchanged.
     */
    private Subscriber<UrlStatusEvent> languageSubscriber = new Subscriber<UrlStatusEvent>() {
        public void onEvent(UrlStatusEvent event) {
            GameListCache.getInstance().clear();
            OldMainGameActivity.this.settings.setGameHdBanner("");
            OldMainGameActivity.this.settings.setGameHd("");
            OldMainGameActivity.this.refreshPending = true;
            switch (event.status) {
                case 1:
                    OldMainGameActivity.this.settings.setCheckUrlStatus(1);
                    break;
                case 2:
                    OldMainGameActivity.this.settings.setCheckUrlStatus(0);
            }

        }
    };

    public OldMainGameActivity() {
    }

    /**
     * Looks up the views and sets the initial states; it runs after settings is assigned and after
     * subscribeEvents, and it ends by building the recycler view and its adapter, which initAds
     * needs afterwards.
     */
    protected void initViews() {
        this.networkFailLayout = findViewById(R.id.layout_network_fail);
        ((FrameLayout) findViewById(R.id.setting_click)).setOnClickListener(this);
        this.versionImage = findViewById(R.id.imge_version_show);
        Integer newVersion = this.settings.getAppGoogleVersion();
        int versionCode = AndroidUtil.getVersionCode(this);
        // The badge shows only if a new version is flagged, the code flag is off and the stored
        // version is not below the installed one: stored 42 with installed 41 shows it, stored 40
        // hides it.
        if (this.settings.isNewVersion() && !this.settings.isCode() && newVersion >= versionCode) {
            this.versionImage.setVisibility(View.VISIBLE);
        }

        this.networkLayout = findViewById(R.id.network_layout);
        this.loadingLayout = this.networkLayout.findViewById(R.id.progressview);
        this.progressView = this.loadingLayout.findViewById(R.id.load_view);
        this.loadingText = this.loadingLayout.findViewById(R.id.txt_loading);
        this.bgImage = findViewById(R.id.img_bg);
        this.newBgImage = findViewById(R.id.img_new_bg);
        this.bgImage.setVisibility(View.GONE);
        this.newBgImage.setVisibility(View.GONE);
        this.failLayout = this.networkLayout.findViewById(R.id.failview);
        this.retryButton = this.failLayout.findViewById(R.id.button_try);
        this.retryButton.setOnClickListener(this);
        this.contentLayout = findViewById(R.id.content_view);
        // Offline at start: the network-failure banner appears and the loading text is hidden,
        // though showLoading below still starts the animation.
        if (!NetworkHelper.isNetworkAvailable(this)) {
            this.networkFailLayout.setVisibility(View.VISIBLE);
            this.loadingText.setVisibility(View.GONE);
        }

        // failLayout and contentLayout are assigned above, so showLoading can hide and show them
        // here.
        this.showLoading();
        this.refreshLayout = findViewById(R.id.swipe_refresh_widget);
        // Pull-to-refresh stays disabled; the subscriber still calls setRefreshing(false), which
        // is harmless when no refresh is running.
        this.refreshLayout.setEnabled(false);
        this.recyclerView = findViewById(R.id.fragment_recycler_view);
        this.initRecyclerView();
    }

    protected void initVisibleRange() {
        // Forwards each reported range to onVisibleRange, which keeps the banner controller
        // running or stopped.
        recyclerView.setVisibleRange((integer, integer1) -> OldMainGameActivity.this.onVisibleRange(integer, integer1));
    }

    /**
     * Returns null on both paths; its only effect is starting or stopping the adapter's banner
     * controller.
     */
    private VisibleRangeResult onVisibleRange(Integer integer, Integer integer1) {

        // Ad banners refresh only when the range starts at position 0 and the welcome dialog is
        // showing; every other range reaches pauseAds, which stops the controller's banner.
        if (integer == 0) {
            // welcomeDialog is created in onCreate before initViews runs, so it is not null when
            // ranges are reported.
            if (welcomeDialog.isShowing()) {
                resumeAds();
                return null;
            }
        }

        pauseAds();
        return null;
    }

    /**
     * Returns true, so every exposure check in this class passes.
     */
    private boolean isExposureEnabled() {
        return true;
    }

    /**
     * Skips when the list is missing or the screen is not resumed; otherwise it posts so the
     * positions are read after the adapter has laid out its new items.
     */
    private void reportVisibleItems() {
        if (this.recyclerView == null) {
            return;
        }
        if (!this.resumed) {
            return;
        }
        this.recyclerView.post(new Runnable() {
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager)OldMainGameActivity.this.recyclerView.getLayoutManager();
                layoutManager.findFirstVisibleItemPosition();
                layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Draws the content under the status bar and makes both system bars transparent (color 0); in
     * day mode the light-bar flags switch the bar icons to dark so they stay readable on a light
     * background.
     */
    public void setupWindowStyle() {
        Window window = this.getWindow();
        // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, added below, to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Night mode leaves out the light-bar flags, so the system keeps light icons on a dark
        // background.
        if ((this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
    }

    /**
     * On API 33 and above the feedback manager may take the back press, in which case nothing else
     * happens; otherwise Glide's memory cache is cleared and the screen finishes.
     */
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= 33) {
            FeedbackManager manager = FeedbackManager.getInstance();
            boolean consumed = manager.handleBackPressed(this);
            if (consumed) {
                return;
            }
        }

        Glide.get(this).clearMemory();
        this.finish();
        super.onBackPressed();
    }

    /**
     * The settings area opens the privacy link and logs the about click; the retry button reloads
     * only when checkNetworkAndRetry reports a connection, which also switches to the loading
     * layout.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.setting_click) {
            try {
                // The link is chosen by SIM country or locale; any exception is printed and
                // dropped, so the analytics event below is still logged.
                PrivacyLinkOpener.getInstance().openPrivacyLink(this, AndroidUtil.getSimCountryOrLocale(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bundle bundle = new Bundle();
            bundle.clear();
            bundle.putString("key_click", "about");
            Analytics.getInstance().logEventWithBundle(this, "menu_about_click", bundle);
        } else if (id == R.id.button_try && this.checkNetworkAndRetry()) {
            this.refreshData();
        }

    }

    /**
     * Re-lays out an open privacy dialog, redraws every list item after the change and, while
     * still on a first launch that needs consent, shows a new privacy dialog that replaces the
     * field's reference.
     */
    public void onConfigurationChanged(Configuration config) {
        if (this.privacyDialog != null) {
            this.privacyDialog.updateLayout();
        }

        // Posted so the redraw happens after the new configuration has been applied to the list.
        this.recyclerView.post(new Runnable() {
            public void run() {
                OldMainGameActivity.this.adapter.notifyDataSetChanged();
            }
        });

        try {
            if (this.settings.isFirst() && DataRefreshPolicy.isPrivacyRequired(this)) {
                this.showPrivacyDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onConfigurationChanged(config);
    }

    /**
     * Order matters: the welcome overlay is shown first, settings and the UUID are set up, the
     * privacy dialog may appear, push is started, then the presenter, subscribers and views are
     * built before the first load.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestNotificationPermission();
        this.setTheme(R.style.AppBaseTheme);
        this.setContentView(R.layout.mini_game_activity);
        this.setupWindowStyle();
        this.privacyContainer = this.findViewById(R.id.privacy_container);
        this.welcomeContainer = this.findViewById(R.id.welcome_container);
        // The welcome dialog gets the empty emptyAction as its callback, so closing it triggers
        // nothing here.
        this.welcomeDialog = new WelcomeDialog(this, this.welcomeContainer, OldMainGameActivity::emptyAction);
        this.welcomeDialog.show();
        this.settings = UserPrefs.getInstance(AppContextHolder.getContext());
        // A UUID is generated only when none is stored, so it stays the same across launches once
        // written.
        if (TextUtils.isEmpty(this.settings.getUuid())) {
            String randomUUID = AndroidUtil.generateUuid();
            this.settings.setUuid(randomUUID);
        }

        // A failure while checking or showing the privacy dialog is printed and dropped so the
        // rest of onCreate still runs.
        try {
            if (this.settings.isFirst() && DataRefreshPolicy.isPrivacyRequired(this)) {
                this.showPrivacyDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Firebase auto-init and PushInitializer are wrapped so a push setup failure cannot stop
        // the screen from loading.
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            PushInitializer.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initDataLoader creates fragmentType, which subscribeEvents needs for its topic names, so
        // these calls cannot be swapped.
        this.initDataLoader();
        this.subscribeEvents();
        this.initViews();
        // On first launch with privacy consent required, the first page waits for consent in
        // showPrivacyDialog instead of loading here.
        if (!this.settings.isFirst()) {
            // Three cases: a later launch checks for updates with false and loads; a first launch
            // without a consent requirement checks with true, loads and clears the first-launch
            // flag; a first launch that needs consent does neither here.
            this.fetchHomeUpdate(false);
            this.onAdShown();
        } else if (!DataRefreshPolicy.isPrivacyRequired(this)) {
            this.fetchHomeUpdate(true);
            this.onAdShown();
            this.settings.setFirst(false);
        }

        // The empty list is replaced at once by the cached games, which loadInvalidGames then
        // prunes when the server answers.
        this.gameList = new ArrayList();
        this.gameList = GameListCache.getInstance().loadGames();
        // Asynchronous; the screen keeps the cached list until the invalid-ID response arrives.
        this.loadInvalidGames();
        this.handleNotificationPush();
        RegionUtils.reportPageView(this, "home_page");
        // Runs after initViews has created the adapter, so the banner controller can be bound to
        // this lifecycle.
        this.initAds();
    }

    private void initDataLoader() {
        // The kind is built from this class, so results tagged for another screen fail
        // matchesFragment.
        this.fragmentType = new FragmentDataResult.FragmentKind(this.getClass());
        this.dataLoader = new HomeDataPresenter(this.fragmentType);
    }

    /**
     * Each subscription here has a matching unsubscribe in onDestroy; the fragment subscriber is
     * registered on both the home and list topics and tells them apart by topic name.
     */
    private void subscribeEvents() {
        NotificationCenter.defaultCenter().subscriber(ReportEvent.class, this.finishSubscriber);
        NotificationCenter.defaultCenter().subscriber(NetworkStateEvent.class, this.stateSubscriber);
        NotificationCenter.defaultCenter().subscriber(BannerClickEvent.class, this.refreshSubscriber);
        NotificationCenter.defaultCenter().subscriber(VersionImageHideEvent.class, this.visibilitySubscriber);
        NotificationCenter.defaultCenter().subscriber(UrlStatusEvent.class, this.languageSubscriber);
        NotificationCenter.defaultCenter().subscriber(BannerBackgroundEvent.class, this.bannerSubscriber);
        NotificationCenter.defaultCenter().subscriber(VersionImageShowEvent.class, this.versionSubscriber);
        this.fragmentSubscriber = new FragmentDataSubscriber(this.fragmentType);
        NotificationCenter.defaultCenter().subscriber(this.fragmentType.homeTopic, this.fragmentSubscriber);
        NotificationCenter.defaultCenter().subscriber(this.fragmentType.listTopic, this.fragmentSubscriber);
    }

    /**
     * Asks for POST_NOTIFICATIONS with request code 1 only on API 33 and above, where that runtime
     * permission exists; below 33 a disabled state is only logged.
     */
    private void requestNotificationPermission() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        boolean enabled = notificationManagerCompat.areNotificationsEnabled();
        if (!enabled) {
            Logger.debug("OldMainGameActivity", "permission not granted");
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
            }
        } else {
            Logger.debug("OldMainGameActivity", "permission is granted");
        }

    }

    /**
     * Logs the open event with entrance notification before the extras are checked, so it is
     * recorded on every creation; then it dispatches on the type extra.
     */
    private void handleNotificationPush() {
        Logger.debug("OldMainGameActivity", "push exed");
        ArrayMap map = new ArrayMap();
        map.put("entrance", "notification");
        Analytics.getInstance().logEvent("game_zone_open", map, true);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && this.getIntent().hasExtra("type")) {
            // Three types are handled: single game, third-party link and Play Store listing; any
            // other value is logged as a push click carrying a placeholder message.
            final String type = extras.get("type").toString();
            if (TextUtils.equals(type, "singleGameRecommend")) {
                this.handlePushSingleGame(extras);
            } else if (TextUtils.equals(type, "multiThirdRecommend")) {
                Bundle bundle = new Bundle();
                bundle.putString("key_push_type", type);
                Analytics.getInstance().logEventWithBundle(this, "game_zone_push_third_click", bundle);
                // The link extra must be present, since toString on a missing value throws; the
                // click is logged on a worker thread and the link intent is started at once.
                final String link = extras.get("link").toString();
                ThreadUtils.execute(new Runnable() {
                    public void run() {
                        ArrayMap map = new ArrayMap();
                        map.put("key_push_type", "multiThirdRecommend");
                        map.put("push_link", link);
                        map.put("game_id", "");
                        Analytics.getInstance().logEvent("push_click", map, true);
                    }
                });
                this.startActivity(PushHelper.buildLinkIntent(link));
            } else if (TextUtils.equals(type, "multiGooglePlayRecommend")) {
                this.openGooglePlayRecommend(type);
            } else {
                ArrayMap map2 = new ArrayMap();
                map2.put("key_push_type", "Please input the correct type！！！");
                Analytics.getInstance().logEvent("push_click", map2, true);
            }
        }

    }

    /**
     * Rebuilds a game from push extras and opens it; every extra except detailIconUrl must be
     * present, because toString on a missing value throws NullPointerException, and detailIconUrl
     * falls back to an empty string.
     */
    private void handlePushSingleGame(Bundle intent) {
        final String id = intent.get("id").toString();
        final String name = intent.get("name").toString();
        final String iconUrl = intent.get("iconUrl").toString();
        final String detailIconUrl = intent.get("detailIconUrl") != null ? intent.get("detailIconUrl").toString() : "";
        final String link = intent.get("link").toString();
        final String source = intent.get("source").toString();
        final String tag = intent.get("tag").toString();
        String landscape = intent.get("landscape").toString();
        final MiniGamesInfo game = new MiniGamesInfo();
        game.setSource(source);
        game.setName(name);
        // Integer.valueOf throws NumberFormatException when the id extra is not a decimal number.
        game.setId(Integer.valueOf(id));
        game.setIconUrl(iconUrl);
        game.setDetailIconUrl(detailIconUrl);
        // A landscape value of "1" marks the game as landscape; any other number, such as "0",
        // marks it portrait.
        if (Integer.valueOf(landscape) == 1) {
            game.setLandscape(true);
        } else {
            game.setLandscape(false);
        }

        if (tag != null) {
            // Tags arrive as one comma-separated string: "puzzle,arcade" becomes the list [puzzle,
            // arcade].
            game.setTags(Arrays.asList(tag.split(",")));
        } else {
            game.setTags(null);
        }

        game.setLink(link);
        // The click is logged on a worker thread so the activity start below does not wait for
        // analytics.
        ThreadUtils.execute(new Runnable() {
            public void run() {
                ArrayMap map = new ArrayMap();
                map.put("key_push_type", "singleGameRecommend");
                map.put("push_link", game.getLink());
                map.put("game_id", String.valueOf(game.getId()));
                Analytics.getInstance().logEvent("push_click", map, true);
            }
        });
        // The intent is built from the application context and carries the background push-click
        // event name.
        this.startActivity(PushHelper.buildGameIntent(this.getApplicationContext(), game, "game_zone_push_click_background"));
    }

    /**
     * Logs the click, then tries to open this app's own listing in the Play Store app and, when
     * tryStartActivity reports failure, opens the same listing on the Play Store website.
     */
    private void openGooglePlayRecommend(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("key_push_type", value);
        Analytics.getInstance().logEventWithBundle(this, "game_zone_push_third_click", bundle);
        ThreadUtils.execute(new Runnable() {
            public void run() {
                ArrayMap map = new ArrayMap();
                map.put("key_push_type", "multiGooglePlayRecommend");
                map.put("push_link", "");
                map.put("game_id", "");
                Analytics.getInstance().logEvent("push_click", map, true);
            }
        });
        String packageName = this.getPackageName();
        Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK puts the store in its own task, outside this activity's stack.
        googlePlayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        googlePlayIntent.setClassName("com.android.vending", "com.google.android.finsky.activities.MainActivity");
        // The market URI uses this app's package name, so the listing shown is this app's own.
        googlePlayIntent.setData(Uri.parse("market://details?id=" + packageName));

        Intent webIntent;
        if (AppContextHolder.tryStartActivity(this, googlePlayIntent)) {
            return;
        } else {
            webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(webIntent);
        }
    }

    /**
     * Binds the banner controller to this activity's lifecycle; like the three helpers below, it
     * does nothing while the adapter or its controller is null.
     */
    private void initAds() {
        if (this.adapter != null) {
            BannerController bannerController = this.adapter.getBannerController();
            if (bannerController != null) {
                bannerController.bindLifecycle(this);
            }

        }
    }

    /**
     * Releases the banner controller; onDestroy calls it after pauseAds.
     */
    private void destroyAds() {
        if (this.adapter != null) {
            BannerController bannerController = this.adapter.getBannerController();
            if (bannerController != null) {
                bannerController.destroy();
            }

        }
    }

    /**
     * Starts banner rotation; called from onResume and onVisibleRange only while the welcome
     * dialog is showing.
     */
    private void resumeAds() {
        if (this.adapter != null) {
            BannerController bannerController = this.adapter.getBannerController();
            if (bannerController != null) {
                bannerController.start();
            }

        }
    }

    /**
     * Stops banner rotation; onPause, onDestroy and every other visible range call it.
     */
    private void pauseAds() {
        if (this.adapter != null) {
            BannerController bannerController = this.adapter.getBannerController();
            if (bannerController != null) {
                bannerController.stop();
            }

        }
    }

    /**
     * Loads the home data unless privacy consent is still required; on first launch the privacy
     * dialog's onAgree calls it again after recording acceptance.
     */
    @Override
    public void onAdShown() {
        if (DataRefreshPolicy.isPrivacyRequired(this)) {
            return;
        }
        dataLoader.onAdShown();
    }

    /**
     * Requests the next page with no privacy check; reached from the scroll listener and the foot
     * view's retry click.
     */
    @Override
    public void onAdClosed() {
        dataLoader.onAdClosed();
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Asks the server for invalid game IDs; only a non-empty success list prunes the cache, while
     * failure and cancel leave the cached games as they are.
     */
    private void loadInvalidGames() {
        GetInvalidGameData data = new GetInvalidGameData(new HttpCallback<ArrayList<Integer>>() {
            public void onSuccess(ArrayList<Integer> arrayList) {
                if (!CollectionUtil.isCollectionEmpty(arrayList)) {
                    OldMainGameActivity.this.removeInvalidGames(arrayList);
                }
            }

            public void onFailure(int code, String msg, Object extra) {

            }

            @Override
            public void onCancel() {

            }
        });
        data.send();
    }

    /**
     * Copies gameList, removes each game whose ID is in the invalid list and rewrites the cache
     * only when something was removed: games 3, 5, 8 with invalid IDs 5, 9 leave 3 and 8, the
     * sizes 3 and 2 differ, so the cache is cleared and both games are reinserted.
     */
    private void removeInvalidGames(ArrayList<Integer> invalidIds) {
        // A null or empty cached list skips the whole step, so filteredGameList stays null.
        if (this.gameList != null && this.gameList.size() > 0) {
            this.filteredGameList = new ArrayList<>();
            this.filteredGameList.addAll(this.gameList);

            int i;
            for (i = 0; i < this.gameList.size(); ++i) {
                for (int j = 0; j < invalidIds.size(); ++j) {
                    if (this.gameList.get(i).getId() == invalidIds.get(j).intValue()) {
                        this.filteredGameList.remove(this.gameList.get(i));
                    }
                }
            }

            // Equal sizes mean no game matched, so the database and the recent section are left
            // untouched.
            if (this.gameList.size() != this.filteredGameList.size()) {
                GameListCache.getInstance().clear();

                for (i = 0; i < this.filteredGameList.size(); ++i) {
                    GameDBHelper.INSTANCE.insert(this.filteredGameList.get(i));
                }

                // The recent section is rebuilt after the database rewrite so it shows only the
                // remaining games.
                ThreadUtils.execute(new Runnable() {
                    public void run() {
                        OldMainGameActivity.this.adapter.refreshRecentSection(OldMainGameActivity.this);
                    }
                });
            }

        }
    }

    /**
     * Undoes onCreate: removes every subscriber and the scroll listener, stops and frees the
     * banner controller, trims the game cache if large, drops the lists, resets the settings flag
     * the network subscriber reads, releases the network helper and trims Glide.
     */
    public void onDestroy() {
        super.onDestroy();
        // fragmentSubscriber is null if creation stopped before subscribeEvents ran, so the topic
        // unsubscribes are skipped then.
        if (this.fragmentSubscriber != null) {
            NotificationCenter.defaultCenter().unsubscribe(this.fragmentType.homeTopic, this.fragmentSubscriber);
            NotificationCenter.defaultCenter().unsubscribe(this.fragmentType.listTopic, this.fragmentSubscriber);
        }

        NotificationCenter.defaultCenter().unsubscribe(NetworkStateEvent.class, this.stateSubscriber);
        NotificationCenter.defaultCenter().unsubscribe(BannerBackgroundEvent.class, this.bannerSubscriber);
        NotificationCenter.defaultCenter().unsubscribe(ReportEvent.class, this.finishSubscriber);
        NotificationCenter.defaultCenter().unsubscribe(BannerClickEvent.class, this.refreshSubscriber);
        NotificationCenter.defaultCenter().unsubscribe(VersionImageHideEvent.class, this.visibilitySubscriber);
        NotificationCenter.defaultCenter().unsubscribe(VersionImageShowEvent.class, this.versionSubscriber);
        NotificationCenter.defaultCenter().unsubscribe(UrlStatusEvent.class, this.languageSubscriber);
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(this.scrollListener);
        }

        this.pauseAds();
        this.destroyAds();
        // The cache is trimmed only above 60 games: 61 cached games trigger trimCache, 60 do not.
        if (!CollectionUtil.isCollectionEmpty(this.gameList) && this.gameList.size() > 60) {
            GameListCache.getInstance().trimCache();
        }

        this.gameList = null;
        this.filteredGameList = null;
        this.settings.setActivityName(false);
        NetworkHelper.getInstance().release(this.getApplicationContext());
        this.onTrimMemory(20);
        System.gc();
    }

    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    /**
     * Clearing resumed first keeps reportVisibleItems from posting work while the screen is
     * hidden.
     */
    public void onPause() {
        super.onPause();
        resumed = false;
        pauseAds();
    }

    /**
     * Restarts banners only while the welcome dialog is showing, matching onVisibleRange, and
     * consumes refreshPending by reloading; the flag is cleared even when onAdShown skips the load
     * because consent is still required.
     */
    public void onResume() {
        super.onResume();
        resumed = true;
        Logger.debug("OldMainGameActivity", "onResume");
        if (welcomeDialog.isShowing()) {
            resumeAds();
        }

        if (refreshPending) {
            onAdShown();
            refreshPending = false;
        }

        if (isExposureEnabled() && recyclerView != null) {
            if (adapter != null && !CollectionUtil.isCollectionEmpty(adapter.getDataList())) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                layoutManager.findFirstVisibleItemPosition();
                layoutManager.findLastVisibleItemPosition();
            }
        }

    }

    /**
     * Passes the same trim level on to Glide so image memory shrinks with the system's request.
     */
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
    }

    /**
     * Returns whether a connection exists and switches layouts as a side effect: offline shows the
     * failure view, online shows the loading view.
     */
    protected boolean checkNetworkAndRetry() {
        if (!AndroidUtil.isNetworkConnected(this)) {
            this.showLoadFailed();
            return false;
        } else {
            this.showLoading();
            return true;
        }
    }

    /**
     * Hides the failure and content views and starts the loading animation; does nothing once the
     * activity is finishing.
     */
    public void showLoading() {
        if (!this.isFinishing()) {
            if (this.failLayout != null) {
                this.failLayout.setVisibility(View.GONE);
            }

            this.contentLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.progressView.playAnimation();
        }
    }

    /**
     * Empty hook; the subscriber calls it for each result whose sourceType is not 1.
     */
    public void onDataLoaded() {
    }

    /**
     * Shows the failure view; it also unsubscribes the background subscriber so later banner
     * events cannot restore the background behind the failure screen, and reattaches the retry
     * listener.
     */
    public void showLoadFailed() {
        if (!this.isFinishing()) {
            if (this.loadingLayout != null) {
                this.loadingLayout.setVisibility(View.GONE);
                this.progressView.cancelAnimation();
            }

            NotificationCenter.defaultCenter().unsubscribe(BannerBackgroundEvent.class, this.bannerSubscriber);
            this.bgImage.setVisibility(View.GONE);
            this.newBgImage.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.GONE);
            this.failLayout.setVisibility(View.VISIBLE);
            this.retryButton.setOnClickListener(this);
        }
    }

    /**
     * Hides the loading and failure views and shows the feed; INVISIBLE keeps the network layout's
     * space in the layout while hiding it.
     */
    public void showContent() {
        if (!this.isFinishing()) {
            if (this.loadingLayout != null) {
                this.loadingLayout.setVisibility(View.GONE);
                this.progressView.cancelAnimation();
            }

            if (this.failLayout != null) {
                this.failLayout.setVisibility(View.GONE);
            }

            this.networkLayout.setVisibility(View.INVISIBLE);
            this.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true, so every branch with at least three subjects enables paging and adds the foot
     * view.
     */
    private boolean shouldLoadMore() {
        return true;
    }

    /**
     * The update check runs only with a network; check is true on a first launch and false
     * otherwise, as chosen by onCreate and the privacy dialog.
     */
    private void fetchHomeUpdate(boolean check) {
        if (NetworkHelper.isNetworkAvailable(this)) {
            UpdateHelper.getInstance().checkUpdate(this, "homepage", check, null);
        }
    }

    /**
     * Registers a visible-range observer on the list; it returns early if exposure is disabled,
     * which isExposureEnabled never reports.
     */
    private void startExposureObserve() {
        if (!this.isExposureEnabled()) {
            return;
        }

        ExposureHelp.startObserve(this.recyclerView, new ExposureHelp.VisiblePositionListener() {
            public void onVisible(int first, int last) {
                if (OldMainGameActivity.this.adapter != null) {
                    CollectionUtil.isCollectionEmpty(OldMainGameActivity.this.adapter.getDataList());
                }
            }
        });
    }

    /**
     * Sets the layout manager before the adapter, keeps 20 off-screen item views cached and adds
     * the scroll listener that onDestroy removes; the adapter must exist before the range and
     * exposure observers are attached.
     */
    private void initRecyclerView() {
        this.recyclerView.setLayoutManager(new HPLinearLayoutManager(this));
        this.recyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        this.recyclerView.addOnScrollListener(this.scrollListener);
        this.recyclerView.setItemViewCacheSize(20);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setDrawingCacheQuality(1048576);
        this.adapter = new GameFeedAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        this.initVisibleRange();
        this.startExposureObserve();
    }

    /**
     * Reloads through the presenter without the consent check in onAdShown; used by the retry
     * button and network recovery.
     */
    private void refreshData() {
        dataLoader.onAdShown();
    }

    /**
     * False stops further paging.
     */
    private void setLoadMorePending(boolean loadMorePending) {
        // The foot view is passed to the adapter so it can reflect the new paging state.
        this.loadMorePending = loadMorePending;
        this.adapter.updateFootView(this.footView);
    }

    /**
     * Re-arms paging after every result that matches this screen, whatever its topic or status.
     */
    private void markLoadMore() {
        this.loadMorePending = true;
    }

    /**
     * Puts the foot into retry state; the click handler removes itself before requesting the page,
     * so a second tap during the load sends nothing.
     */
    private void showFootRetry() {
        if (this.footView != null) {
            this.footView.setState(BaseRecycleFootView.STATE_RETRY);
            this.footView.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    OldMainGameActivity.this.footView.setState(BaseRecycleFootView.STATE_LOADING);
                    OldMainGameActivity.this.footView.setOnClickListener((android.view.View.OnClickListener)null);
                    OldMainGameActivity.this.onAdClosed();
                }
            });
        }
    }

    /**
     * Adds the foot view only when paging is wanted and the list holds at least three items: two
     * items return early, five set loadMorePending, create the foot once and add it.
     */
    private void appendFootIfNeeded(boolean shouldAppend) {
        if (shouldAppend) {
            if (this.adapter.getDataList().size() < 3) {
                return;
            }

            this.loadMorePending = true;
            if (this.footView == null) {
                this.footView = new BaseRecycleFootView(this);
            }

            this.adapter.addFootView(this.footView);
        }
    }

    /**
     * Creates a new dialog on each call; on agreement it records acceptance, loads the feed and,
     * 100 ms later, checks for updates with the current first-launch flag before clearing it, so
     * the first check still sees true.
     */
    private void showPrivacyDialog() {
        this.privacyDialog = new PrivacyDialog(this, this.privacyContainer, new PrivacyDialog.AgreeListener() {
            public void onAgree(boolean isChecked) {
                DataRefreshPolicy.setPrivacyAccepted(true);
                OldMainGameActivity.this.onAdShown();
                OldMainGameActivity.this.mHandler.postDelayed(new Runnable() {
                    public void run() {
                        OldMainGameActivity.this.fetchHomeUpdate(OldMainGameActivity.this.settings.isFirst());
                        OldMainGameActivity.this.settings.setFirst(false);
                    }
                }, 100L);
            }
        });
        this.privacyDialog.show();
    }

    /**
     * No-op callback passed to the welcome dialog.
     */
    private static void emptyAction() {
    }

    /**
     * Receives home and list results for this screen and keeps the latest banners, subjects and
     * recommendations between home results, so a later result that carries only some lists is
     * merged with the earlier ones.
     */
    private class FragmentDataSubscriber implements TopicSubscriber<FragmentDataResult> {
        private List<Banner> banners = new ArrayList();
        private List<GameFeatureSubject> subjects = new ArrayList();
        private List<CommendInfo> commends = new ArrayList();
        private FragmentDataResult.FragmentKind fragmentType;

        public FragmentDataSubscriber(FragmentDataResult.FragmentKind fragmentType) {
            this.fragmentType = fragmentType;
        }

        /**
         * Uses FragmentKind equality, so results for other screens on the same topics are ignored.
         */
        public boolean matchesFragment(FragmentDataResult fragmentDataResult) {
            return this.fragmentType.equals(fragmentDataResult.fragmentType);
        }

        /**
         * The list topic appends pages or ends paging; the home topic merges the lists and picks
         * the content or failure layout.
         */
        public void onEvent(String topicName, FragmentDataResult result) {
            if (this.matchesFragment(result)) {
                // For any sourceType other than 1 the refresh indicator is stopped and
                // onDataLoaded is called.
                if (result.sourceType != 1) {
                    OldMainGameActivity.this.refreshLayout.setRefreshing(false);
                    OldMainGameActivity.this.onDataLoaded();
                }

                OldMainGameActivity.this.markLoadMore();
                Logger.debug("OldMainGameActivity", "onEvent =");
                // List results: status 0 with moreData 2 ends paging, status 0 otherwise appends
                // the page, and any non-zero status puts the foot into retry state.
                if (topicName.equals(this.fragmentType.listTopic)) {
                    if (result.status == 0) {
                        if (result.moreData == 2) {
                            OldMainGameActivity.this.setLoadMorePending(false);
                        } else {
                            OldMainGameActivity.this.adapter.applyResult(result, true);
                        }
                    } else {
                        OldMainGameActivity.this.showFootRetry();
                    }
                } else if (topicName.equals(this.fragmentType.homeTopic)) {
                    Logger.debug("OldMainGameActivity", "onEvent 111=");
                    if (result.status == 0) {
                        // A successful result without data just reveals the content area and
                        // leaves the adapter as it was.
                        if (result.data == null) {
                            Logger.debug("OldMainGameActivity", "onEvent fragmentDataResult.data =");
                            OldMainGameActivity.this.showContent();
                            return;
                        }

                        Map<String, List> map = (Map) result.data;
                        // A banners-only update after subjects or recommendations are already
                        // known swaps just the banners and returns; before that, it falls through
                        // and is treated as a full result.
                        if ("banners".equals(result.dataTag) && (!this.subjects.isEmpty() || !this.commends.isEmpty())) {
                            if (map.get("banners") != null) {
                                this.banners = (List) map.get("banners");
                                OldMainGameActivity.this.adapter.updateBanners((List) this.banners);
                            }

                            return;
                        }

                        Logger.debug("OldMainGameActivity", "onEvent 111     result =" + map.size());
                        // Only lists present in the result replace the stored ones, so a result
                        // missing a key keeps the earlier list.
                        if (map.get("banners") != null) {
                            this.banners = (List) map.get("banners");
                        }

                        if (map.get("subject") != null) {
                            this.subjects = (List) map.get("subject");
                        }

                        if (map.get("commend") != null) {
                            this.commends = (List) map.get("commend");
                        }

                        Logger.debug("OldMainGameActivity", "onEvent 111     mGameBanner =" + this.banners.size());
                        Logger.debug("OldMainGameActivity", "onEvent 111     mGameFeatureSubject =" + this.subjects.size());
                        Logger.debug("OldMainGameActivity", "onEvent 111     mCommendInfos =" + this.commends.size());
                        // Decision by stored lists: all three filled rebuilds the map; banners
                        // without subjects fails; subjects without banners uses an empty banner
                        // list; neither fails; the last two branches cover banners and subjects
                        // filled with no recommendations and pass the result's own map.
                        if (!CollectionUtil.isCollectionEmpty(this.banners) && !CollectionUtil.isCollectionEmpty(this.subjects) && !CollectionUtil.isCollectionEmpty(this.commends)) {
                            Map<String, List> mapDate = new ArrayMap();
                            mapDate.put("banners", this.banners);
                            mapDate.put("subject", this.subjects);
                            mapDate.put("commend", this.commends);
                            result.data = mapDate;
                            // Fewer than three subjects disables paging: with two subjects no foot
                            // is added and only the content view appears.
                            if (this.subjects.size() < 3) {
                                OldMainGameActivity.this.adapter.applySubjectResult(result, false, true);
                                OldMainGameActivity.this.appendFootIfNeeded(false);
                                OldMainGameActivity.this.showContent();
                            } else {
                                boolean shouldLoadMore = OldMainGameActivity.this.shouldLoadMore();
                                OldMainGameActivity.this.adapter.applySubjectResult(result, shouldLoadMore, true);
                                OldMainGameActivity.this.appendFootIfNeeded(shouldLoadMore);
                                OldMainGameActivity.this.showContent();
                                if (OldMainGameActivity.this.isExposureEnabled()) {
                                    OldMainGameActivity.this.reportVisibleItems();
                                }
                            }
                        } else if (!CollectionUtil.isCollectionEmpty(this.banners) && CollectionUtil.isCollectionEmpty(this.subjects)) {
                            OldMainGameActivity.this.showLoadFailed();
                        } else if (!CollectionUtil.isCollectionEmpty(this.subjects) && CollectionUtil.isCollectionEmpty(this.banners)) {
                            // An empty banner list is supplied so the adapter still receives all
                            // three keys.
                            Map<String, List> mapDate = new ArrayMap();
                            mapDate.put("banners", (List) new ArrayList());
                            mapDate.put("subject", this.subjects);
                            mapDate.put("commend", this.commends);
                            result.data = mapDate;
                            if (this.subjects.size() < 3) {
                                OldMainGameActivity.this.adapter.applySubjectResult(result, false, true);
                                OldMainGameActivity.this.appendFootIfNeeded(false);
                                OldMainGameActivity.this.showContent();
                            } else {
                                boolean shouldLoadMore = OldMainGameActivity.this.shouldLoadMore();
                                OldMainGameActivity.this.adapter.applySubjectResult(result, shouldLoadMore, true);
                                OldMainGameActivity.this.appendFootIfNeeded(shouldLoadMore);
                                OldMainGameActivity.this.showContent();
                                if (OldMainGameActivity.this.isExposureEnabled()) {
                                    OldMainGameActivity.this.reportVisibleItems();
                                }
                            }
                        } else if (CollectionUtil.isCollectionEmpty(this.banners) && CollectionUtil.isCollectionEmpty(this.subjects)) {
                            OldMainGameActivity.this.showLoadFailed();
                        } else if (this.subjects.size() < 3) {
                            OldMainGameActivity.this.adapter.applySubjectResult(result, false, true);
                            OldMainGameActivity.this.appendFootIfNeeded(false);
                            OldMainGameActivity.this.showContent();
                            if (OldMainGameActivity.this.isExposureEnabled()) {
                                OldMainGameActivity.this.reportVisibleItems();
                            }
                        } else {
                            boolean shouldLoadMore = OldMainGameActivity.this.shouldLoadMore();
                            OldMainGameActivity.this.adapter.applySubjectResult(result, shouldLoadMore, true);
                            OldMainGameActivity.this.appendFootIfNeeded(shouldLoadMore);
                            OldMainGameActivity.this.showContent();
                            if (OldMainGameActivity.this.isExposureEnabled()) {
                                OldMainGameActivity.this.reportVisibleItems();
                            }
                        }
                    } else if (result.status != 0) {
                        // A failed request may publish no data (server down), or the shared map without
                        // the list that failed: only lists found in it replace empty ones, so the fields
                        // stay lists for the next result.
                        Map<String, List> map = (Map) result.data;
                        if (map == null) {
                            map = new ArrayMap();
                        }
                        Logger.debug("OldMainGameActivity", "onEvent result=" + map.size());
                        if (CollectionUtil.isCollectionEmpty(this.banners) && map.get("banners") != null) {
                            this.banners = (List) map.get("banners");
                        }

                        if (CollectionUtil.isCollectionEmpty(this.subjects) && map.get("subject") != null) {
                            this.subjects = (List) map.get("subject");
                        }

                        // With an empty adapter, stored lists mean the error is ignored and the
                        // current layout stays; no stored lists show the failure view.
                        if (CollectionUtil.isCollectionEmpty(OldMainGameActivity.this.adapter.getDataList())) {
                            if (!CollectionUtil.isCollectionEmpty(this.subjects) || !CollectionUtil.isCollectionEmpty(this.banners)) {
                                return;
                            }

                            OldMainGameActivity.this.showLoadFailed();
                        } else if (!CollectionUtil.isCollectionEmpty(this.banners) || !CollectionUtil.isCollectionEmpty(this.subjects)) {
                            OldMainGameActivity.this.showContent();
                        } else {
                            if (OldMainGameActivity.this.footView != null) {
                                OldMainGameActivity.this.adapter.updateFootView(OldMainGameActivity.this.footView);
                            }

                            OldMainGameActivity.this.appendFootIfNeeded(OldMainGameActivity.this.shouldLoadMore());
                        }
                    }
                }
            }
        }
    }
}
