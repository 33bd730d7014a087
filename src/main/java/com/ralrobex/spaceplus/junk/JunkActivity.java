/*
 * Runs a storage junk scan, shows what it finds in a sticky expandable list, lets the user change
 * the selection, then cleans and shows a result screen. onCreate builds the category list in
 * junkGroups and registers engineCallback with the shared engine. bindListeners creates the
 * adapter and starts the scan on the first layout. Engine callbacks feed progress, path and size
 * into the top area, and onResult sets scanFinished and hands the list to ScanResultThread. After
 * the header transition, onTransitionEnd switches the button to CLEAN, and the clean animation
 * ends in showCompleteView. The check callbacks keep junkTotalSize (selected bytes),
 * junkTotalSizeRaw (remaining bytes) and selectedCount in step.
 */
package com.ralrobex.spaceplus.junk;

import android.transition.ChangeBounds;
import android.transition.AutoTransition;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import transition.TransitionUtils;

import android.animation.Animator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.base.view.complete.CompleteViewNew;
import com.ralrobex.spaceplus.base.view.complete.ResultCompleteFragment;
import com.ralrobex.spaceplus.base.view.statescalebtn.StateScaleButton;
import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.cleanauxiliary.bean.CleanOperation;
import com.ralrobex.spaceplus.junk.cleanmgr.EngineStartMode;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.CacheSizeInfo;
import com.ralrobex.spaceplus.junk.engine.junk.JunkDataManager;
import com.ralrobex.spaceplus.junk.sysclean.action.IntentInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.ResultInfo;
import com.ralrobex.spaceplus.junk.view.AutoTextView;
import com.ralrobex.spaceplus.junk.view.CleanAnimaController;
import com.ralrobex.spaceplus.junk.view.CleanAnimaFlameController;
import com.ralrobex.spaceplus.junk.view.CleanAnimaFlameView;
import com.ralrobex.spaceplus.junk.view.GradientLinearProgress;
import com.ralrobex.spaceplus.junk.view.ScanViewNew;
import com.ralrobex.spaceplus.junk.view.ScrollCallback;
import com.ralrobex.spaceplus.junk.view.ScrollState;
import com.ralrobex.spaceplus.junk.view.StickyObservableExpandListView;
import com.ralrobex.spaceplus.junk.view.TextSizeTransition;
import com.ralrobex.spaceplus.junk.view.ViewLayoutUtils;
import com.ralrobex.spaceplus.setting.recommend.bean.RecommendDisplayBean;
import com.example.fwtec.widget.AdContainer;

import app.ui.AppNameResolver;
import app.ui.DeviceUtils;
import utils.FeatureSwitch;
import app.ui.GradientColorPicker;
import utils.JunkConfigManager;
import util.JunkReceiverHelper;
import app.ui.PathNormalizer;
import app.ui.PrefsUtils;
import app.ui.RefreshConfig;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import app.ui.SlideOutAnimator;
import utils.TraceMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.process.AccessibilityHelper;
import process.DeviceMemory;
import app.process.ProcessStopManager;
import app.process.StopWaitThread;

import model.CategoryInfo;
import app.junk.model.JunkGroupModel;
import model.JunkCategory;
import model.JunkGroup;
import model.JunkChild;

import junk.list.JunkExpandableAdapter;

import cleaner.CleanService;

import app.junk.report.JunkEngine;
import scanner.JunkEngineImpl;
import app.junk.report.JunkScanCallback;
import scanner.JunkStatistics;

import callback.JunkEngineCallback;

import stats.StatsCollector;
import stats.StatsLogger;
import stats.StatsReporter;

import appcontext.AppContextHolder;
import app.ui.DimenUtils;
import util2.Logger;
import support.AccessibilityTipManager;
import app.util.DebugFlag;
import support.StartupTrace;
import analytics.Analytics;
import thread.ThreadUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import settings.AutoCleanSettings;
import network.NetworkUtils;
import recommend.RecommendManager;
import app.recommend.RecommendState;
import record.CleanRecord;
import cleantime.CleanNotification;
import cleantime.CleanTimeStore;
import cleantime.LastCleanTime;
import report.CleanReport;
import notice.CleanNotifier;
import report.ReportUtils;
import monitor.PerfMonitor;
import operation.CleanOperationStore;
import syscache.SysCacheQuery;
import dialog.ExitConfirmDialog;
import watcher.HomeWatcher;
import cyvevo.ads.AdHelper;

/**
 * 垃圾清理入口
 */
public class JunkActivity extends BaseActivity implements ScrollCallback, JunkExpandableAdapter.ChildCheckListener,
        JunkExpandableAdapter.GroupCheckListener, StickyObservableExpandListView.HeaderUpdateListener,
        JunkExpandableAdapter.JunkActionListener, JunkScanCallback, Transition.TransitionListener,
        Animator.AnimatorListener, CompleteViewNew.CleanCallback, ExitConfirmDialog.Callback {
    /**
     * Used both as the log tag and as the tag handed to engineCallback in initJunkGroups.
     */
    private static final String logTag = JunkActivity.class.getSimpleName();
    /**
     * Static, so one value is shared by every instance of this activity in the process. It is set
     * when the clean button is pressed while still scanning, and it decides whether the scan is
     * cancelled in startCleanAnimation and onTransitionEnd.
     */
    private static boolean scanTriggered = false;
    TextView cleanPromptView;
    LinearLayout otherLayout;
    FrameLayout rootLayout;
    LinearLayout advancedLayout;
    RelativeLayout listLayout;
    /**
     * Set in onCreate and read once in showCompleteIfReady to log the time from start to result,
     * then zeroed.
     */
    long lastStartTime;
    FrameLayout revealLayout;
    /**
     * Start time kept for the page-duration report sent from onDestroy.
     */
    long createTimeCopy;
    View backgroundView;
    JunkEngine junkEngine;
    private long scanStartTime;
    CompleteViewNew completeView;
    private long scanEndTime;
    /**
     * CopyOnWriteArrayList built in initJunkGroups and shared with the adapter and engineCallback.
     * Because iteration works on a snapshot, loops such as removeUnscannedGroups may remove
     * entries while they iterate.
     */
    List<JunkCategory> junkGroups;
    /***
     * 控制清理动画
     */
    CleanAnimaController cleanAnimaController;
    /**
     * Holds the last category built in the initJunkGroups loop; each pass replaces it.
     */
    private JunkCategory groupEntry;
    /**
     * Set when the result list is first shown; onHeaderTranslate uses it to set scrollDone once.
     */
    private boolean listShown;
    private boolean scrollDone;
    /**
     * 吸顶部分
     */
    private View headerPlaceholder;
    private Menu optionsMenu;
    /**
     * Height of the list header placeholder, taken from the top area height minus the list top
     * margin in resizeListHeader.
     */
    private int listTopOffset;
    /**
     * Becomes true once the header placeholder has been sized; onScrolled animates the top numbers
     * only after that.
     */
    private boolean headerViewAdded;
    /**
     * Standard fading-edge length read from the list in setupListView.
     */
    private int verticalFadingEdge;
    int percentColor;
    /**
     * Loaded lazily by ensureCleanOperations. It is passed to CleanService.start and receives the
     * service result.
     */
    private List<CleanOperation> cleanOperations;
    private JunkSysCacheCleanReceiver sysCacheCleanReceiver;
    /**
     * Created on the first layout of the top area, because it looks up the pinned header view by
     * id.
     */
    private GroupHeaderHolder groupHeaderHolder;
    /**
     * Time the result view was shown; onDestroy reports the stay time from it.
     */
    long completeShownTime;
    HomeWatcher.Listener homeWatcherListener;
    private ResultCompleteFragment resultFragment;
    /**
     * Set while the user is in an app's detail page from onChildAction. onResume then calls
     * checkAccessibilityResult to re-measure that app's cache.
     */
    private boolean awaitingAccessibility;
    /**
     * Group index of the pending child; checkAccessibilityResult checks it against the list size
     * before use.
     */
    private int pendingIndex;
    JunkExpandableAdapter junkAdapter;
    private JunkGroup pendingChild;
    private View pendingView;
    /**
     * 扫描垃圾初始文字
     */
    private String scanTitle;
    private ProcessModel pendingProcess;
    FrameLayout guideContainer;
    /**
     * Bytes still listed after the scan. It starts at the scan total in onResult and drops in
     * onSelectionChanged when items are removed. Unlike junkTotalSize, it does not change when
     * checkboxes are toggled.
     */
    private long junkTotalSizeRaw;
    private int pendingProcessPosition;
    TextView boostNumberView;
    /**
     * Bytes currently selected for cleaning. The engine's size callback sets it, the check
     * callbacks add to and subtract from it, and finishCleaning records it.
     */
    long junkTotalSize;
    private JunkGroup pendingProcessChild;
    TextView boostNumberView2;
    /**
     * The three values from onResult: total, checked and extra size of the scan.
     */
    private long totalScanSize;
    private ExitConfirmDialog exitDialog;
    TextView boostInfoView;
    private long checkedScanSize;
    TextView boostUnitView;
    private long extraScanSize;
    AutoTextView extraInfoView;
    FrameLayout cleanRootLayout;
    private ArrayList<RecommendDisplayBean> recommendList;
    ScanViewNew scanView;
    /**
     * 广告 view
     */
    AdContainer adContainer;
    /**
     * 清理按钮
     */
    StateScaleButton cleanButton;
    StickyObservableExpandListView expandListView;
    GradientLinearProgress scanProgress;
    TransitionUtils transitionSet;
    LinearLayout topLayout;
    RelativeLayout contentContainer;
    CleanService cleanService;
    private boolean accessibilityGuideShown = false;
    /**
     * 40dp in pixels, set in bindListeners.
     */
    private int scrollLimit = 0;
    /**
     * Distance still visible of the top area, computed in onScrolled and returned by
     * getScrollOffset.
     */
    private int scrollOffset = 0;
    /**
     * Makes finishEngine run only once, and makes onItemFound ignore events that arrive after the
     * engine was stopped.
     */
    private boolean engineStopped = false;
    /**
     * Set once in onResult. Later results are ignored, and scroll animation and pinned headers
     * wait for it.
     */
    private boolean scanFinished = false;
    /**
     * Makes the uncheck toast show at most once per activity instance.
     */
    private boolean uncheckToastPending = true;
    private boolean resultShowing = false;
    private boolean accessibilityReturn = false;
    /**
     * Reused two-slot buffer that SizeFormatter fills with the number text in slot 0 and the unit
     * in slot 1.
     */
    String[] sizeParts = new String[2];
    /**
     * Copied from the first argument of showCompleteView; getReportPageId uses it to pick the page
     * id.
     */
    private boolean bestState = false;
    /**
     * 系统缓存占位
     */
    private JunkCategory sysCacheGroupPlaceholder = null;
    /**
     * Volatile because it is written from the CleanService result callback and the animation
     * cancel callback, and read when the clean animation finishes to pick the result state.
     */
    private volatile boolean cleanFailed = false;
    /**
     * While false, both back handlers return true without calling exitWithReport.
     * showCompleteIfReady sets it to false, and onCreate and onResumedChanged set it to true.
     */
    private boolean confirmExit = true;
    /**
     * Stage marker for exit handling: -1 during scan, 1 after the clean button is pressed, 2 once
     * the result is shown, 3 after onResumedChanged. The back handlers and the home receiver
     * branch on it.
     */
    private int exitState = -1;
    private boolean autoStartAllowed = true;
    GradientColorPicker colorPicker = new GradientColorPicker();
    /**
     * Set when cleaning starts from the button; onScrolled stops moving the top views while it is
     * true.
     */
    private boolean cleaningAnimating = false;
    /**
     * Number of checked items. The check callbacks adjust it and updateCleanButton compares it
     * with the previous count.
     */
    private int selectedCount = 0;
    /**
     * Set when the result list is laid out; from then on onResume re-sizes the header placeholder
     * after each resume.
     */
    private boolean layoutReady = false;
    /**
     * Result stage: 0 initially, 1 after the header transition, 3 once cleaning starts, 2 after
     * the clean animation ends. exitWithReport maps it to a report page.
     */
    private int cleanResultType = 0;
    /**
     * Bridge the engine calls. initJunkGroups gives it junkGroups and this activity as the target.
     */
    private JunkEngineCallback engineCallback = new JunkEngineCallback();
    /**
     * Created while the activity is built, so it posts to the main thread; onDestroy clears every
     * message on it.
     */
    Handler uiHandler = new Handler();
    /**
     * Posted from onAnimationEnd. It collapses the large scan display into the compact result
     * header with an animated transition, then measures the new layout for the scroll animation.
     */
    Runnable transitionRunnable = new Runnable() {
        @Override
        public void run() {
            ChangeBounds boundsTransition = new ChangeBounds();
            ChangeTransform scaleTransition = new ChangeTransform();
            AutoTransition delayPolicy = new AutoTransition();
            TextSizeTransition textSizeTransition = new TextSizeTransition();
            // Only the info text fades; the other transitions act on every changed view except the
            // excluded list.
            Transition alphaTransition = new Fade();
            alphaTransition.addTarget(boostInfoView);
            transitionSet = new TransitionUtils().addTransition(alphaTransition).addTransition(boundsTransition)
                    .addTransition(scaleTransition).addTransition(delayPolicy).addTransition(textSizeTransition);
            transitionSet.setDuration(500L);
            // The list is left out so its own scrolling and data changes are not animated as
            // bounds changes.
            transitionSet.excludeTarget(expandListView, true);
            // The activity hears when the transition ends; onTransitionEnd then shows the result
            // list.
            transitionSet.addListener(JunkActivity.this);
            try {
                // This captures the current layout; the view changes below are animated to their
                // new state. A failure is only logged in debug builds, and the changes still apply
                // without animation.
                TransitionManager.beginDelayedTransition(contentContainer, transitionSet);
            } catch (Exception e) {
                if (DebugFlag.isDebug()) {
                    Logger.error(e);
                }
            }
            // The number text shrinks to the complete size, animated by TextSizeTransition.
            boostNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimensionPixelOffset2(R.dimen.junk_clean_value_size_complete));
            boostInfoView.setVisibility(View.VISIBLE);
            extraInfoView.setVisibility(View.VISIBLE);
            scanView.setVisibility(View.GONE);
            otherLayout.setVisibility(View.GONE);
            // The final positions exist only after the next layout pass, so geometry is measured
            // there. The listener removes itself so it runs once.
            boostInfoView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    boostInfoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    computeAnimationGeometry();
                }
            });
        }
    };
    long setupTime = 0L;
    /**
     * Entry-source code from the intent extra "filesFlags" (1002 is remapped to 2122 in onCreate).
     * The stats switches read it, and it is passed to the result view.
     */
    int fromEntryType = -1;
    /**
     * While true, showing the completed result is postponed; hideGuide shows it once the guide is
     * gone.
     */
    boolean guideShowing = false;
    boolean completeShown = false;
    /**
     * Set by onFinished and cleared by onCancel; passed to the result view.
     */
    boolean inCacheTime = false;
    /**
     * Keeps onPause2 from starting cleaning twice; onItemFound clears it when cleaning ends.
     */
    boolean cleanStarted = false;
    private boolean autoCleanToastShown = false;
    /**
     * Read once when the activity is created; later changes to the setting do not affect this
     * instance.
     */
    boolean autoCleanEnabled = AutoCleanSettings.getInstance().isAutoCleanEnabled();
    private BTN_STATE buttonState = BTN_STATE.SCANING;
    boolean userClickedClean = false;
    private volatile boolean cleanLayoutResizing = false;
    /**
     * The first scroll callback after the header is sized is skipped and only clears this flag.
     */
    boolean firstScroll = true;
    /**
     * Default target points for the scroll animation. computeAnimationGeometry replaces them with
     * values measured after the header transition.
     */
    private Point numberTargetPoint = new Point(DimenUtils.dp2px(AppContextHolder.getContext(), 28.0F), 0);
    private Point unitTargetPoint = new Point(160, 30);
    private Point infoTargetPoint = new Point(230, 30);
    /**
     * Layout rectangles of the unit, the large number and the compact number, used to work out
     * scale ratios.
     */
    private RectF numberRect = new RectF();
    private RectF number2Rect = new RectF();
    private RectF unitRect = new RectF();
    private Point unitOrigin = new Point();
    private Point infoOrigin = new Point();
    /**
     * Group shown in the pinned header, or -1 when no header is pinned.
     */
    private int pinnedGroupPosition = -1;
    /**
     * Click handler for the half-checked image in the pinned header; it toggles the pinned group's
     * check state.
     */
    View.OnClickListener pinnedCheckListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            junkAdapter.toggleGroupCheck(pinnedGroupPosition);
        }
    };
    private boolean exitWarned = false;
    private boolean destroyed = false;
    /**
     * Empty callback that is registered in onStart and unregistered in onStop.
     */
    private JunkReceiverHelper.JunkReceiverCallback receiverListener = new JunkReceiverHelper.JunkReceiverCallback() {};
    private long dialogShownTime = 0L;
    /**
     * Armed in onCreate and onDestroy. The first home or recent-apps event clears it, so that
     * event is reported once per arming.
     */
    private boolean homeKeyHeld = false;
    /**
     * 监听home按键
     */
    private final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                final String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) && homeKeyHeld) {
                    homeKeyHeld = false;
                    if (exitState == -1) {
                        StatsReporter.report(StatsReporter.EVENT_SCAN_HOME);
                    } else if (exitState == 1) {
                    } else if (exitState == 2) {
                    }
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason) && homeKeyHeld) {
                    homeKeyHeld = false;
                    if (exitState == -1) {
                        StatsReporter.report(StatsReporter.EVENT_SCAN_HOME);
                    } else if (exitState == 1) {
                    } else if (exitState == 2) {
                    }
                }
            }
        }
    };
    /**
     * Tracks registration so that register and unregister each run once.
     */
    private boolean homeReceiverRegistered = false;
    boolean refreshPending = false;

    /**
     * Wires the system-cache item in the adapter: a tap starts the clean service, opens
     * accessibility settings and sets accessibilityReturn so onResume checks the permission again.
     * The service also starts right away when isCleanAllowed(false) is true.
     */
    private void setupSysCacheAction() {
        if (junkAdapter != null) {
            junkAdapter.setSysCacheClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startCleanService();
                    showAccessibilityDialog();
                    accessibilityReturn = true;
                }
            });
        }
        if (isCleanAllowed(false)) {
            startCleanService();
        }
    }

    /**
     * Creates and starts the service only when none exists, so repeated calls reuse the one
     * already running until releaseCleanService clears it.
     */
    private void startCleanService() {
        if (cleanService == null) {
            cleanService = new CleanService(this);
            cleanService.setCallback(new CleanService.Callback() {
                @Override
                public void onPermissionReady() {
                    // Once permission is ready, the service is unbound and the system-cache
                    // placeholder is dropped if accessibility is now enabled.
                    cleanService.unbind(JunkActivity.class);
                    removeAccessibilityItem();
                }

                @Override
                public void onStarted() {
                    dialogShownTime = System.currentTimeMillis();
                }

                @Override
                public void onResult(ResultInfo resultInfo) {
                    if (cleanService != null) {
                        cleanService.unbind(JunkActivity.class);
                    }
                    int statusCode = resultInfo.statusCode;
                    // Any status other than 200 or 506 marks the clean as failed, which leads the
                    // animation-finish handler to report result state 3 instead of 2.
                    if (statusCode != 200 && statusCode != 506) {
                        cleanFailed = true;
                    }
                    if (cleanAnimaController != null) {
                        cleanAnimaController.notifyCleanFinish();
                    }
                    // The result is applied only when the operations list could be loaded;
                    // otherwise it is dropped.
                    if (ensureCleanOperations()) {
                        CleanOperation.applyResult(cleanOperations, resultInfo);
                    }
                }
            });
            cleanService.start(CleanOperation.buildFor(cleanOperations), IntentInfo.internalStorageSettings());
        }
    }

    /**
     * The header placeholder is added before setAdapter because older platform ListView versions
     * reject headers added after an adapter is set.
     */
    private void setupListView() {
        addHeaderPlaceholder();
        expandListView.setAdapter(junkAdapter);
        expandListView.addFooterView(adContainer);
        // Every group click is consumed. Expansion is toggled here only when the engine has
        // stopped running and the group has children, so taps during the scan or on empty groups
        // do nothing.
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                if (junkEngine != null && !junkEngine.isRunning()
                        && !junkGroups.get(groupPosition).getGroupList().isEmpty()) {
                    if (expandListView.isGroupExpanded(groupPosition)) {
                        expandListView.collapseGroup(groupPosition);
                    } else {
                        expandListView.expandGroup(groupPosition);
                    }
                }
                return true;
            }
        });
        expandListView.setOnHeaderUpdateListener(this);
        expandListView.setScrollViewCallbacks(this);
        //取得标准的渐隐值
        verticalFadingEdge = expandListView.getVerticalFadingEdgeLength();
    }

    /**
     * Measures the laid-out header views and works out where the number, unit and info text should
     * end up when fully scrolled. For example, with a compact number 200px wide and 100px high, an
     * info text 30px high, a unit 60px high and 80px wide, 15dp equal to 45px and 10dp equal to
     * 30px: targetY is 90-30=60, unitScale is 0.5, the unit target x is 200+45+30=275, and the
     * info target x is 45+40+200+30+30=345.
     */
    private void computeAnimationGeometry() {
        getViewRect(unitRect, boostUnitView);
        getViewRect(numberRect, boostNumberView);
        getViewRect(number2Rect, boostNumberView2);
        unitOrigin.x = boostUnitView.getLeft();
        unitOrigin.y = boostUnitView.getTop();
        infoOrigin.x = boostInfoView.getLeft();
        infoOrigin.y = boostInfoView.getTop();
        int leftMargin = DimenUtils.dp2px(AppContextHolder.getContext(), 15.0F);
        int unitSpacing = DimenUtils.dp2px(AppContextHolder.getContext(), 10.0F);
        int infoSpacing = DimenUtils.dp2px(AppContextHolder.getContext(), 10.0F);
        int targetY = (int) (number2Rect.height() * 0.9 - boostInfoView.getHeight());
        float unitScale = (float) boostInfoView.getHeight() / boostUnitView.getHeight();
        numberTargetPoint = new Point(leftMargin, 0);
        float left = leftMargin;
        unitTargetPoint = new Point((int) (number2Rect.width() + left) + unitSpacing, targetY);
        infoTargetPoint = new Point((int) (left + unitRect.width() * unitScale + number2Rect.width()) + infoSpacing + unitSpacing, targetY);
    }

    /**
     * Must run after setContentView. The ad container is inflated without a parent because
     * setupListView later adds it as the list footer.
     */
    private void bindViews() {
        guideContainer = findViewById(R.id.guide_container);
        boostNumberView = findViewById(R.id.boost_view_number);
        boostNumberView2 = findViewById(R.id.boost_view_number2);
        boostInfoView = findViewById(R.id.boost_view_info);
        boostUnitView = findViewById(R.id.boost_view_unit);
        extraInfoView = findViewById(R.id.extra_info);
        cleanRootLayout = findViewById(R.id.clean_root_layout);
        scanView = findViewById(R.id.scan_view);
        adContainer = (AdContainer) LayoutInflater.from(activityContext).inflate(R.layout.cyvevo_native_layout, null);
        cleanButton = findViewById(R.id.clean_now);
        expandListView = findViewById(R.id.sticky_observable_expandable_listView);
        scanProgress = findViewById(R.id.scan_progress);
        topLayout = findViewById(R.id.top_layout);
        contentContainer = findViewById(R.id.content_container);
        cleanPromptView = findViewById(R.id.clean_prompt_tv);
        otherLayout = findViewById(R.id.other_layout);
        rootLayout = findViewById(R.id.root_layout);
        advancedLayout = findViewById(R.id.ll_junk_advanced);
        listLayout = findViewById(R.id.list_layout);
        revealLayout = findViewById(R.id.reveal_1);
        backgroundView = findViewById(R.id.background_view);
    }

    /**
     * Type -1 marks the system-cache placeholder made by createSysCacheGroup. The result lets
     * updatePinnedHeader skip index 0 when the placeholder is listed.
     */
    private boolean hasUnscannedGroup() {
        List<JunkCategory> list = junkGroups;
        if (list != null) {
            for (JunkCategory group : list) {
                if (group.type == -1) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * True when no group other than type 4 is checked or half-checked, which includes an empty
     * list. False when the list or adapter is null.
     */
    private boolean isOnlySysCacheChecked() {
        List<JunkCategory> list = junkGroups;
        if (list != null && junkAdapter != null) {
            for (JunkCategory group : list) {
                if (group.type != 4 && (group.checked || group.halfChecked)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private boolean isAccessibilityEnabled() {
        return AccessibilityHelper.isAccessibilityServiceEnabled(this, getPackageName(), MonitorAccessibilityService.class.getName());
    }

    /**
     * Does nothing until a placeholder exists, because the dialog text is built from the
     * placeholder's size text.
     */
    private void showAccessibilityDialog() {
        if (activityContext != null && sysCacheGroupPlaceholder != null) {
            String contentText = PathNormalizer.format(ResourceUtils.getString2(R.string.junk_systemcache_authorize_dialog_title), sysCacheGroupPlaceholder.sizeText);
            AccessibilityHelper.openAccessibilitySettings(activityContext, R.drawable.junk_accessibility_service_icon, contentText, true);
        }
    }

    /**
     * Sends an analytics event for the given page with the ad position fixed to "clean_list".
     */
    private static void reportClick(String currentPageId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("ad_position", "clean_list");
        Analytics.getInstance().track(currentPageId, params, true);
    }

    private void onGameZoneAdClick(View view) {
        reportEvent("game_zone_ad_click");
    }

    /**
     * Stops the engine, records the exit page from cleanResultType and finishes the activity. Both
     * values of isBack use the same mapping: 0 to "2001", 1 to "2003", 2 to getReportPageId(), 3
     * to "2025"; any other value leaves toPage as it was. It always returns true.
     */
    private boolean exitWithReport(boolean isBack) {
        finishEngine();
        if (isBack) {
            if (cleanResultType == 0) {
                setReportEntry("2001");
            } else if (cleanResultType == 1) {
                setReportEntry("2003");
            } else if (cleanResultType == 2) {
                setReportEntry(getReportPageId());
            } else if (cleanResultType == 3) {
                setReportEntry("2025");
            }
        } else {
            if (cleanResultType == 0) {
                setReportEntry("2001");
            } else if (cleanResultType == 1) {
                setReportEntry("2003");
            } else if (cleanResultType == 2) {
                setReportEntry(getReportPageId());
            } else if (cleanResultType == 3) {
                setReportEntry("2025");
            }
        }
        finish();
        return true;
    }

    /**
     * The flag is set even when registration throws. The matching unregister then also runs, and
     * its exception is swallowed too.
     */
    private void registerHomeReceiver() {
        if (!homeReceiverRegistered) {
            try {
                final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                registerReceiver(homeKeyReceiver, filter);
            } catch (Exception e) {
                // nothing
            }
            homeReceiverRegistered = true;
        }
    }

    /**
     * Registers only when the recommendation info is visible. The clean-finish broadcast then
     * closes this activity through JunkSysCacheCleanReceiver.
     */
    private void registerCleanFinishReceiver(boolean visible) {
        if (activityContext != null && visible) {
            sysCacheCleanReceiver = new JunkSysCacheCleanReceiver();
            IntentFilter filter = new IntentFilter("junk.intent.action.JUNK_SYSCACHE_CLEAN_FINISH");
            // LocalBroadcastManager keeps a single instance built from the application context, so
            // unregistering through activityContext reaches the same manager.
            LocalBroadcastManager.getInstance(AppContextHolder.getContext()).registerReceiver(sysCacheCleanReceiver, filter);
        }
    }

    private void reportStartStats() {
        if (NetworkUtils.isConnected()) {
            StatsReporter.report(StatsReporter.EVENT_NETWORK_AVAILABLE);
            StatsReporter.report(StatsReporter.EVENT_NETWORK_SCAN);
        }
    }

    /**
     * Keeps the list at its top margin and makes the header placeholder fill the rest of the top
     * area. For example, a top height of 600px and a margin of 48px give a 552px placeholder, so
     * the first group starts below the size display while the list can scroll under it.
     */
    private void resizeListHeader(int topHeight) {
        int marginTopRes = R.dimen.junk_activity_listview_margin_top;
        // Chained assignment: the header height is also stored in listTopOffset.
        int headerHeight = listTopOffset = topHeight - ResourceUtils.getDimensionPixelOffset2(marginTopRes);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listLayout.getLayoutParams();
        layoutParams.topMargin = ResourceUtils.getDimensionPixelOffset2(marginTopRes);
        listLayout.setLayoutParams(layoutParams);
        if (headerPlaceholder != null) {
            headerPlaceholder.getLayoutParams().height = headerHeight;
            headerPlaceholder.requestLayout();
            headerViewAdded = true;
        }
    }

    /**
     * Shown once, only when auto clean is on and progress passes 50 percent.
     */
    private void showAutoCleanToast(int progress) {
        if (!autoCleanToastShown && autoCleanEnabled && progress > 50) {
            Toast.makeText(AppContextHolder.getContext(), ResourceUtils.getString2(R.string.junk_auto_clean_toast), Toast.LENGTH_SHORT).show();
            autoCleanToastShown = true;
        }
    }

    /**
     * Reports which entry point started the clean; codes not in the switch report nothing.
     */
    private void reportScanCleanType() {
        switch (fromEntryType) {
            case 2123:
                StatsReporter.report(StatsReporter.CLEAN_FROM_NOTIFICATION);
                break;
            case 2121:
                StatsReporter.report(StatsReporter.CLEAN_FROM_TOAST);
                break;
            case 2122:
                StatsReporter.report(StatsReporter.CLEAN_FROM_SHORTCUT);
                break;
            case 2124:
                StatsReporter.report(StatsReporter.CLEAN_FROM_STORAGE);
                break;
            case 2125:
                StatsReporter.report(StatsReporter.CLEAN_FROM_INSTALL);
                break;
            case 7001:
                StatsReporter.report(StatsReporter.CLEAN_FROM_QUICK);
                break;
        }
    }

    /**
     * Does nothing while a dialog is already showing. Any failure while building or showing the
     * dialog is only printed.
     */
    private void showExitDialog() {
        if (exitDialog == null || !exitDialog.isShowing()) {
            try {
                exitDialog = new ExitConfirmDialog(this);
                exitDialog.setCanceledOnTouchOutside(false);
                exitDialog.setCallback(this);
                WindowManager.LayoutParams attributes = exitDialog.getWindow().getAttributes();
                // Dims the content behind the dialog to half strength; the flag below makes the
                // dim take effect.
                attributes.dimAmount = 0.5F;
                exitDialog.getWindow().setAttributes(attributes);
                exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                exitDialog.show();
                exitDialog.setMessage(R.string.base_cleaning_confirm_to_exit);
                RefreshConfig.trackDialog("junk_files_dialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same entry-code mapping as reportScanCleanType, but for the result-shown events.
     */
    private void reportCleanTypeStat() {
        switch (fromEntryType) {
            case 2123:
                StatsReporter.report(StatsReporter.RESULT_FROM_NOTIFICATION);
                break;
            case 2121:
                StatsReporter.report(StatsReporter.RESULT_FROM_TOAST);
                break;
            case 2122:
                StatsReporter.report(StatsReporter.RESULT_FROM_SHORTCUT);
                break;
            case 2124:
                StatsReporter.report(StatsReporter.RESULT_FROM_STORAGE);
                break;
            case 2125:
                StatsReporter.report(StatsReporter.RESULT_FROM_INSTALL);
                break;
            case 7001:
                StatsReporter.report(StatsReporter.RESULT_FROM_QUICK);
                break;
        }
    }

    /**
     * Switches to the result screen and fills it with sizes, recommendations and the report
     * source. The source page is chosen in this order: userInitiated gives "2001", then
     * bClearCompleteByRegion gives "2003", then animationFinished gives "2033", and otherwise
     * "2025".
     */
    private void showCompleteView(boolean bClearCompleteByRegion, short resultState, boolean userInitiated, boolean animationFinished) {
        bestState = bClearCompleteByRegion;
        rootLayout.setBackgroundColor(ResourceUtils.getColor2(R.color.junk_top_gradient_1));
        resultShowing = true;
        if (optionsMenu != null) {
            optionsMenu.clear();
        }
        listLayout.setVisibility(View.INVISIBLE);
        otherLayout.setVisibility(View.GONE);
        // Inflating replaces the ViewStub in the hierarchy, so a later call finds null here and
        // returns after only the state changes above.
        ViewStub stub = findViewById(R.id.junk_stub_import);
        if (stub == null) {
            return;
        }
        if (completeView == null) {
            completeView = (CompleteViewNew) stub.inflate();
        }
        completeView.setmCleanCallback(this);
        fillSizeInfo();
        completeView.setVisibility(View.VISIBLE);
        RecommendState info = buildScanInfo(resultState);
        // The recommendations depend on the scan info built from resultState.
        recommendList = RecommendManager.getInstance().getDisplayRecommendList(2, info);
        completeView.setScanInfoBean(info);
        completeView.setmCommands(recommendList);
        completeView.setCleanFlags(true, bClearCompleteByRegion);
        resultFragment = ResultCompleteFragment.newInstance(AdHelper.adOpen ? 2 : 20);
        resultFragment.setDataReportEntrys(entrys);
        if (userInitiated) {
            resultFragment.setSourcePage("2001");
        } else if (bClearCompleteByRegion) {
            resultFragment.setSourcePage("2003");
        } else if (animationFinished) {
            resultFragment.setSourcePage("2033");
        } else {
            resultFragment.setSourcePage("2025");
        }
        resultFragment.setOriginPage(getReportPageId());
        Logger.debug(logTag, "showComplete 7 showComplete()");
        // A pending exit dialog is dismissed so it cannot sit over the result.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        completeShown = true;
        // If a guide is on screen, the result waits until hideGuide calls showCompleteIfReady.
        if (!guideShowing) {
            showCompleteIfReady();
        }
        registerCleanFinishReceiver(info.isVisible());
        releaseCleanService();
    }

    /**
     * Starts an ad preload and returns false, so showCompleteIfReady always goes on to show the
     * result.
     */
    private boolean shouldSkipComplete() {
        AdHelper.preload();
        return false;
    }

    /**
     * Clears the guide, and shows the result if showCompleteView already ran while the guide was
     * up.
     */
    private void hideGuide() {
        if (guideContainer != null) {
            guideContainer.removeAllViews();
            guideContainer.setVisibility(View.GONE);
        }
        guideShowing = false;
        if (completeShown) {
            showCompleteIfReady();
        }
    }

    /**
     * Puts the system-cache placeholder at the top of the list when cleaning is allowed,
     * accessibility is off, auto clean is off, and the first type-4 group's size reaches the
     * threshold.
     */
    private void appendAutoCleanItem() {
        if (!isCleanAllowed(true)) {
            return;
        }
        if (isAccessibilityEnabled()) {
            return;
        }
        if (autoCleanEnabled) {
            return;
        }
        if (junkGroups != null && junkAdapter != null) {
            JunkCategory sysCacheNode = null;
            for (JunkCategory group : junkGroups) {
                if (group.type == 4) {
                    sysCacheNode = group;
                    break;
                }
            }
            if (sysCacheNode == null) {
                return;
            }
            if (isSizeOverThreshold(sysCacheNode.size)) {
                junkGroups.add(0, createSysCacheGroup(sysCacheNode));
                refreshGroups();
            }
        }
    }

    /**
     * Sends the analytics call off the main thread.
     */
    private void reportEvent(String page) {
        ThreadUtils.runAsync(() -> reportClick(page));
    }

    /**
     * Splits the cleaned total into memory and storage parts for the result view. For example,
     * 300MB selected with 50MB of checked memory-cache children shows 50MB as RAM and 250MB as
     * ROM.
     */
    private void fillSizeInfo() {
        long memorySize = getSelectedMemorySize();
        String[] memoryParts = new String[2];
        SizeFormatter.formatSize(memorySize, memoryParts);
        completeView.setRamValue(memoryParts[0]);
        completeView.setRamUnit(memoryParts[1]);
        long romSize = junkTotalSize - memorySize;
        String[] romParts = new String[2];
        SizeFormatter.formatSize(romSize, romParts);
        completeView.setRomValue(romParts[0]);
        completeView.setRomUnit(romParts[1]);
        SizeFormatter.formatSize(junkTotalSize, sizeParts);
        completeView.setmCleanedValue(sizeParts[0]);
        completeView.setmCleanedUnit(sizeParts[1]);
        completeView.setmCommands(recommendList);
    }

    /**
     * Hands the adapter's clean items to the engine, starts cleaning, and records time, sizes and
     * counts. The memory part comes from the adapter's checked size, and the rest of junkTotalSize
     * counts as storage.
     */
    private void finishCleaning() {
        if (cleanButton != null) {
            cleanButton.setVisibility(View.INVISIBLE);
        }
        CleanReport.submit(1, junkAdapter.getCleanItems());
        junkEngine.clean(junkAdapter.getCleanItems());
        junkEngine.startClean();
        CleanTimeStore.save(System.currentTimeMillis());
        LastCleanTime.update(System.currentTimeMillis());
        CleanNotification.refresh();
        PrefsUtils.setCleanRemindState(0);
        CleanRecord.setCleanedSize(SizeFormatter.formatSize(junkTotalSize));
        long memorySize = junkAdapter.getCheckedMemorySize();
        CleanRecord.setMemorySize(memorySize);
        CleanRecord.setRomSize(junkTotalSize - memorySize);
        JunkStatistics.addCleanedSize(AppContextHolder.getContext(), junkTotalSize, true);
        JunkStatistics.addCleanedRomSize(AppContextHolder.getContext(), junkTotalSize - memorySize, true);
        JunkStatistics.addCleanCount(AppContextHolder.getContext(), 1L, true);
    }

    /**
     * Zero-height, non-selectable header row whose height resizeListHeader sets later to push the
     * first group below the top area.
     */
    private void addHeaderPlaceholder() {
        headerPlaceholder = new View(this);
        headerPlaceholder.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        headerPlaceholder.setEnabled(false);
        headerPlaceholder.setClickable(false);
        expandListView.addHeaderView(headerPlaceholder, null, false);
    }

    /**
     * Builds and starts the clean animation from the current list. If the list or its adapter is
     * missing, the activity finishes instead.
     */
    private void startCleanAnimation() {
        // When the scan was not triggered from the button and everything is selected, any
        // remaining scan work is cancelled before cleaning.
        if (!scanTriggered && isCleanAll()) {
            ((JunkEngineImpl) junkEngine).cancelScan();
        }
        if (expandListView != null && expandListView.getExpandableListAdapter() != null) {
            int groupCount = expandListView.getExpandableListAdapter().getGroupCount();
            long sysCacheSize = getSysCacheSize(false);
            boolean allowed = isCleanAllowed(false);
            boolean allCollapsed = true;
            // System-cache mode needs cleaning to be allowed and more than 10MB (10485760 bytes)
            // of checked system cache.
            boolean sysCacheMode = allowed && sysCacheSize > 10485760L;
            onSysCacheModeChanged(sysCacheMode);
            cleanAnimaController = new CleanAnimaFlameController(this, revealLayout, sysCacheSize, sysCacheMode);
            cleanAnimaController.setJunkSize(junkTotalSize);
            cleanAnimaController.setup(sysCacheMode, getToolbar().getNavigationIcon());
            if (sysCacheMode && cleanService != null) {
                cleanService.prepare();
            }
            cleanAnimaController.setAnimaListener(new CleanAnimaFlameView.CleanAnimaListener() {
                @Override
                public void onCleanCancel() {
                    // Cancelling the animation counts as a failed clean and stops and unbinds the
                    // service.
                    cleanFailed = true;
                    if (cleanService != null) {
                        cleanService.stop(102);
                    }
                    if (cleanService != null) {
                        cleanService.unbind(JunkActivity.class);
                    }
                }

                @Override
                public void onCleanAnimaFinish(long size) {
                    // Picks the result state: a large system cache without accessibility opens the
                    // permission screen and closes this one. A finished clean with only system
                    // cache selected gives state 3 on failure or 2 on success. Any other finished
                    // clean gives state 0 with animation finished, and an unfinished one gives
                    // state 0 without it.
                    contentContainer.setVisibility(View.INVISIBLE);
                    cleanResultType = 2;
                    boolean needPermission = isCleanAllowed(true) && isSizeOverThreshold(getSysCacheSize(false));
                    if (needPermission && !isAccessibilityEnabled()) {
                        openSysCachePermission(size);
                        finish();
                    } else if (cleanAnimaController != null && cleanAnimaController.isCleanFinished() && isOnlySysCacheChecked()) {
                        if (cleanFailed) {
                            if (DebugFlag.isDebug()) {
                                Logger.debug(logTag, "showComplete 3 onCleanAnimaFinish()");
                            }
                            showCompleteView(false, (short) 3, false, true);
                        } else {
                            if (DebugFlag.isDebug()) {
                                Logger.debug(logTag, "showComplete 4 onCleanAnimaFinish()");
                            }
                            showCompleteView(false, (short) 2, false, true);
                        }
                    } else if (cleanAnimaController != null && cleanAnimaController.isCleanFinished()) {
                        if (DebugFlag.isDebug()) {
                            Logger.debug(logTag, "showComplete 5 onCleanAnimaFinish()");
                        }
                        showCompleteView(false, (short) 0, false, true);
                    } else {
                        if (DebugFlag.isDebug()) {
                            Logger.debug(logTag, "showComplete 6 onCleanAnimaFinish()");
                        }
                        showCompleteView(false, (short) 0, false, false);
                    }
                }

                @Override
                public void onCleanFinish() {
                    if (DebugFlag.isDebug()) {
                        Logger.debug(logTag, "onCleanFinish()");
                    }
                }
            });
            // Every group's children are fed to the animation, and the loop also notes whether any
            // group is expanded.
            cleanAnimaController.reset();
            for (int i = 0; i < groupCount; i++) {
                JunkCategory group = (JunkCategory) expandListView.getExpandableListAdapter().getGroup(i);
                cleanAnimaController.addItems(group.getGroupList());
                if (allCollapsed && expandListView.isGroupExpanded(i)) {
                    allCollapsed = false;
                }
            }
            // With all groups collapsed the animation uses type 6. Otherwise it takes the icon
            // views of the visible group rows, found through their row tags.
            if (allCollapsed) {
                cleanAnimaController.setAnimaType(6);
            } else {
                int firstVisiblePosition = expandListView.getFirstVisiblePosition();
                int lastVisiblePosition = expandListView.getLastVisiblePosition();
                List<ImageView> icons = new ArrayList<>();
                for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
                    if (expandListView.getChildAt(i) != null) {
                        Object tag = expandListView.getChildAt(i).getTag(R.id.id_junk_clean_group_item);
                        if (tag instanceof JunkExpandableAdapter.GroupHolder) {
                            icons.add(((JunkExpandableAdapter.GroupHolder) tag).getIconView());
                        }
                    }
                }
                if (icons.size() > 0) {
                    cleanAnimaController.setItemIcons(icons);
                }
            }
            cleanAnimaController.start(1000);
            return;
        }
        finish();
    }

    /**
     * Marks the layout as resizing, which freezes onScrolled, and stops the scan animation.
     */
    final void markCleanLayoutResize() {
        cleanLayoutResizing = true;
        scanView.stopScanAnimation();
    }

    /**
     * Passes the selected totals, the system-cache size, a type code and the single-system-cache
     * flag to the permission screen.
     */
    private void openSysCachePermission(long sysCacheSize) {
        Bundle bundle = new Bundle();
        bundle.putLong("junk_total_checked_size", junkTotalSize);
        bundle.putLong("junk_memcache_checked_size", getSelectedMemorySize());
        bundle.putLong("junk_syscache_checked_size", sysCacheSize);
        bundle.putInt("syscache_permission_type", 1001);
        bundle.putBoolean("is_single_syscache_clean_key", isOnlySysCacheChecked());
        JunkSyscachePermissionActivity.start(activityContext, bundle, JunkSyscachePermissionActivity.class.getName(), "2025", entrys.fromPage);
    }

    /**
     * Loads the ad when enabled, and turns off the scan bubbles on low-memory devices. It then
     * starts the engine in auto-clean or normal mode from the setting read at creation.
     */
    private void startScanEngine() {
        if (AdHelper.adOpen) {
            AdHelper.loadNativeAd(this, adContainer, true, "AD_PLACEMENT_ID");
            reportEvent("game_zone_ad_view");
            adContainer.setMOnClickListener(view -> onGameZoneAdClick(view));
        }
        if (DeviceMemory.isLowMemoryDevice()) {
            scanView.setShowPop(false);
            if (DebugFlag.isDebug()) {
                Logger.info(logTag, "<=512M\u624b\u673a\uff0c\u4e0d\u663e\u793a\u6ce1\u6ce1");
            }
        }
        scanView.startScanAnimation();
        scanStartTime = System.currentTimeMillis();
        if (autoCleanEnabled) {
            junkEngine.startScan(EngineStartMode.MODE_AUTO_CLEAN);
        } else {
            junkEngine.startScan(EngineStartMode.MODE_NORMAL);
        }
        scanStartTime = System.currentTimeMillis();
    }

    /**
     * Idempotent: the engine is stopped at most once, even when called from both exitWithReport
     * and onDestroy.
     */
    private void finishEngine() {
        if (engineStopped) {
            return;
        }
        engineStopped = true;
        if (junkEngine != null) {
            junkEngine.stop();
        }
    }

    /**
     * Limits value to the range [min, max]; for example clamp(1.4, 0, 1) is 1 and clamp(-0.2, 0,
     * 1) is 0.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Unregisters once and clears the field, so a second call does nothing.
     */
    private void unregisterCleanFinishReceiver() {
        if (activityContext != null && sysCacheCleanReceiver != null) {
            LocalBroadcastManager.getInstance(activityContext).unregisterReceiver(sysCacheCleanReceiver);
            sysCacheCleanReceiver = null;
        }
    }

    /**
     * The system-cache guide is visible only for result state 0 with a checked system cache above
     * 10MB but below the configured threshold, and only when cleaning is allowed and accessibility
     * is off. For example, with a 100MB threshold, 50MB qualifies and 120MB does not.
     */
    private RecommendState buildScanInfo(short resultState) {
        RecommendState info = new RecommendState();
        boolean visible = false;
        long sysCacheSize = getSysCacheSize(false);
        info.setSysCacheSize(sysCacheSize);
        info.setStatus(resultState);
        if (resultState == 0) {
            long threshold = JunkConfigManager.getInstance().getConfig().junkConfig.getSysCacheThreshold();
            // 大于 10MB 且未达到阈值时显示系统缓存引导
            if (sysCacheSize > 10485760L && sysCacheSize < threshold && isCleanAllowed(true) && !isAccessibilityEnabled()) {
                visible = true;
            }
        }
        info.setVisible(visible);
        return info;
    }

    /**
     * The flag is cleared even if unregistering throws.
     */
    private void unregisterHomeReceiver() {
        if (homeReceiverRegistered) {
            try {
                unregisterReceiver(homeKeyReceiver);
            } catch (Exception e) {
                // nothing
            }
            homeReceiverRegistered = false;
        }
    }

    /**
     * Builds a placeholder group of type -1 with an empty title, copies size and size text from
     * the given node when present, and stores it as the current placeholder.
     */
    private JunkCategory createSysCacheGroup(JunkCategory sysCacheNode) {
        JunkCategory sysCacheGroup = new JunkCategory();
        sysCacheGroup.titleText = "";
        sysCacheGroup.sizeText = "";
        if (sysCacheNode != null) {
            sysCacheGroup.size = sysCacheNode.size;
            sysCacheGroup.sizeText = sysCacheNode.sizeText;
        }
        sysCacheGroup.type = -1;
        sysCacheGroupPlaceholder = sysCacheGroup;
        return sysCacheGroup;
    }

    /**
     * Disables the button when nothing is selected. It re-enables it only when the previous count
     * was below 1 and something is now selected; for example, going from 0 to 3 enables it, while
     * going from 2 to 3 leaves it as it is.
     */
    private void updateCleanButton(int itemCount) {
        if (selectedCount == 0) {
            cleanButton.setEnabled(false);
        } else if (itemCount < 1 && selectedCount > 0) {
            cleanButton.setEnabled(true);
        }
    }

    /**
     * Disables the list and removes every group that is not the placeholder and has no children.
     * The copy-on-write list allows removal inside this loop.
     */
    final void removeUnscannedGroups() {
        expandListView.setEnabled(false);
        for (JunkCategory g : junkGroups) {
            if (g.type != -1 && !g.hasChildren()) {
                junkGroups.remove(g);
            }
        }
    }

    /**
     * Fills the pinned header from the given group; the view argument is only checked for null.
     * Groups without children hide the arrow, checkbox and half mark. A half-checked group shows
     * the half mark in place of the checkbox.
     */
    private void bindPinnedHeader(View view, int groupPosition) {
        if (view != null) {
            GroupHeaderHolder holder = groupHeaderHolder;
            if (holder != null && holder.nameView != null && holder.sizeView != null && holder.stateView != null
                    && holder.checkBox != null && holder.halfView != null) {
                JunkCategory group = (JunkCategory) junkAdapter.getGroup(groupPosition);
                holder.nameView.setText(group.titleText);
                holder.sizeView.setText(group.sizeText);
                if (group.hasChildren()) {
                    if (expandListView.isGroupExpanded(groupPosition)) {
                        holder.stateView.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.junk_expand_group));
                    } else {
                        holder.stateView.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.junk_arrow_down));
                    }
                    holder.stateView.setVisibility(View.VISIBLE);
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(group.checked);
                    if (group.halfChecked) {
                        holder.halfView.setVisibility(View.VISIBLE);
                        holder.checkBox.setVisibility(View.GONE);
                        holder.halfView.setOnClickListener(pinnedCheckListener);
                    } else {
                        holder.halfView.setVisibility(View.GONE);
                        holder.checkBox.setVisibility(View.VISIBLE);
                        holder.checkBox.setChecked(group.checked);
                    }
                } else {
                    holder.checkBox.setVisibility(View.INVISIBLE);
                    holder.stateView.setVisibility(View.GONE);
                    holder.halfView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Drops the placeholder once accessibility is enabled, since the permission prompt is no
     * longer needed.
     */
    private void removeAccessibilityItem() {
        if (sysCacheGroupPlaceholder == null) {
            return;
        }
        if (isAccessibilityEnabled() && junkGroups != null) {
            junkGroups.remove(sysCacheGroupPlaceholder);
            sysCacheGroupPlaceholder = null;
            refreshGroups();
        }
    }

    /**
     * After a data refresh, re-applies the adapter's saved expansion state by index, touching only
     * groups whose state differs.
     */
    private void syncGroupExpansion() {
        for (int i = 0; i < junkGroups.size(); i++) {
            if (junkAdapter != null && expandListView != null && expandListView.getAdapter() != null) {
                boolean isGroupExpanded = junkAdapter.isGroupExpandedSaved(junkGroups.get(i));
                if (isGroupExpanded != expandListView.isGroupExpanded(i)) {
                    if (isGroupExpanded) {
                        expandListView.expandGroup(i);
                    } else {
                        expandListView.collapseGroup(i);
                    }
                }
            }
        }
    }

    /**
     * Releases the service and clears the field, so startCleanService would build a new one.
     */
    private void releaseCleanService() {
        if (cleanService != null) {
            cleanService.release();
            cleanService = null;
        }
    }

    /**
     * Notifies the adapter, then restores expansion, which the list can lose when the data
     * changes.
     */
    final void refreshGroups() {
        if (junkAdapter != null) {
            junkAdapter.notifyDataSetChanged();
            syncGroupExpansion();
        }
    }

    /**
     * With auto clean on and something selected, hides the button and starts cleaning after one
     * second. With nothing selected it only shows a toast.
     */
    private void autoStartClean() {
        if (!autoCleanEnabled) {
            return;
        }
        if (selectedCount == 0) {
            Toast.makeText(AppContextHolder.getContext(), ResourceUtils.getString2(R.string.junk_choose), Toast.LENGTH_SHORT).show();
            return;
        }
        cleanButton.setVisibility(View.GONE);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishCleaning();
            }
        }, 1000L);
    }

    /**
     * Assigns the new size first, then compares it. At 10MB or less the placeholder is removed;
     * for example 8MB removes it, while 15MB keeps it and takes the new size text when present.
     */
    private void updateSysCacheGroup(JunkCategory data) {
        if (sysCacheGroupPlaceholder != null && data != null) {
            // 不超过 10MB 时移除占位项
            if ((sysCacheGroupPlaceholder.size = data.size) <= 10485760L) {
                junkGroups.remove(sysCacheGroupPlaceholder);
                sysCacheGroupPlaceholder = null;
            } else if (!TextUtils.isEmpty(data.sizeText)) {
                sysCacheGroupPlaceholder.sizeText = data.sizeText;
            }
            refreshGroups();
        }
    }

    /**
     * "2028" when the result came from the best-state path, otherwise "2004".
     */
    private String getReportPageId() {
        if (bestState) {
            return "2028";
        }
        return "2004";
    }

    /**
     * Sums the checked children of memory-cache (type 5) groups; 0 when the list is null.
     */
    private long getSelectedMemorySize() {
        long total = 0L;
        if (junkGroups == null) {
            return 0L;
        }
        for (JunkCategory group : junkGroups) {
            if (group.type == 5) {
                for (JunkGroup child : group.getGroupList()) {
                    if (child.checked) {
                        total += child.size;
                    }
                }
            }
        }
        return total;
    }

    /**
     * Uses layout bounds relative to the parent, so translation and scale are not included.
     */
    private RectF getViewRect(RectF r, View v) {
        r.set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        return r;
    }

    /**
     * Type-0 groups count their checked grandchildren and other groups count their checked
     * children. Any exception returns 0 and discards the partial count.
     */
    private int countSelectedItems() {
        int result = 0;
        try {
            int count = 0;
            for (JunkCategory group : junkGroups) {
                if (group.type == 0) {
                    for (JunkGroup child : group.getGroupList()) {
                        for (JunkChild item : child.getChildList()) {
                            if (item.checked) {
                                count++;
                            }
                        }
                    }
                    continue;
                }
                for (JunkGroup child : group.getGroupList()) {
                    if (child.checked) {
                        count++;
                    }
                }
            }
            result = count;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Puts the device brand and a space in front of the localized label when the brand is known.
     */
    private String getSysCacheTitle() {
        StringBuilder builder = new StringBuilder();
        String brand = DeviceUtils.getBrandName();
        if (!TextUtils.isEmpty(brand)) {
            builder.append(brand);
            builder.append(" ");
        }
        return builder.append(ResourceUtils.getString2(R.string.junk_sys_cache)).toString();
    }

    /**
     * After the user returns from an app's detail page, re-reads that app's cache size on a worker
     * thread and applies the change on the main thread. A zero size removes the row with a
     * slide-out; a smaller size shrinks the row by the difference.
     */
    private void checkAccessibilityResult() {
        AccessibilityTipManager.getInstance().hide();
        if (pendingChild != null && junkGroups != null) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    SysCacheQuery.getInstance().query(pendingChild.packageName, new SysCacheQuery.Callback() {
                        @Override
                        public void onResult(CacheSizeInfo storageInfo) {
                            final long accessibilityPermissionSize = storageInfo.getCacheSize();
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Re-checks the pending state and index on the main thread,
                                    // since the list may have changed during the query.
                                    if (pendingView != null && junkGroups != null && pendingIndex < junkGroups.size()) {
                                        final JunkCategory group = junkGroups.get(pendingIndex);
                                        final boolean checked = pendingChild.checked;
                                        // Whole row gone: for example, a 40MB child subtracts 40MB
                                        // from its group and is reported as one removed item.
                                        if (accessibilityPermissionSize == 0L) {
                                            long size = pendingChild.size;
                                            group.sizeText = SizeFormatter.formatSize(group.size -= size);
                                            onSelectionChanged(checked, false, size, 1);
                                            Animation.AnimationListener listener = new Animation.AnimationListener() {
                                                @Override
                                                public void onAnimationEnd(final Animation animation) {
                                                    // The row is removed only after the 300ms slide-out,
                                                    // and the group goes too once it has no children
                                                    // left. The engine is then asked to clean the row's
                                                    // paths.
                                                    if (pendingChild != null) {
                                                        group.getGroupList().remove(pendingChild);
                                                        if (!group.hasChildren()) {
                                                            junkGroups.remove(pendingIndex);
                                                        }
                                                        refreshGroups();
                                                        SysCacheQuery.updateCacheSize(pendingChild.packageName, 0L);
                                                        if (junkAdapter != null) {
                                                            junkAdapter.sendCleanRequest(pendingChild.type, pendingChild.appJunk,
                                                                    pendingChild.junkModel.getMultiPathJunk(), null);
                                                        }
                                                        awaitingAccessibility = false;
                                                        pendingIndex = 0;
                                                        pendingChild = null;
                                                        pendingView = null;
                                                    }
                                                }

                                                @Override
                                                public void onAnimationRepeat(final Animation animation) {
                                                }

                                                @Override
                                                public void onAnimationStart(final Animation animation) {
                                                }
                                            };
                                            SlideOutAnimator.slideOutView(pendingView, listener, 300L);
                                        } else if (pendingChild.size > accessibilityPermissionSize) {
                                            long size = pendingChild.size - accessibilityPermissionSize;
                                            pendingChild.size = accessibilityPermissionSize;
                                            pendingChild.sizeText = SizeFormatter.formatSize(accessibilityPermissionSize);
                                            group.sizeText = SizeFormatter.formatSize(group.size -= size);
                                            onSelectionChanged(checked, false, size, 0);
                                            refreshGroups();
                                            SysCacheQuery.updateCacheSize(pendingChild.packageName, accessibilityPermissionSize);
                                            awaitingAccessibility = false;
                                            pendingIndex = 0;
                                            pendingChild = null;
                                            pendingView = null;
                                        }
                                        // Runs after both branches and also after no change,
                                        // updating the placeholder from this group.
                                        updateSysCacheGroup(group);
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Returns the size of the last matching type-4 group. It counts the group only when it is
     * checked, unless includeUnchecked is true, and returns 0 when there is no such group.
     */
    private long getSysCacheSize(boolean includeUnchecked) {
        long size = 0L;
        if (junkGroups != null && junkAdapter != null) {
            for (JunkCategory group : junkGroups) {
                if (group.type == 4 && (includeUnchecked || group.checked)) {
                    size = group.size;
                }
            }
        }
        return size;
    }

    /**
     * Progress updates drive the one-time auto-clean toast.
     */
    private void setupProgressListener() {
        scanProgress.setOnProgressListener(new GradientLinearProgress.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                showAutoCleanToast(progress);
            }
        });
    }

    /**
     * Maps scroll distance to the shrink-and-move animation of the top numbers. This runs only
     * after the scan, not while cleaning or resizing, and not on the first callback after the
     * header is sized.
     */
    @Override
    public void onScrolled(int scrollY, boolean isFirstScroll, boolean dragging) {
        if (DebugFlag.isDebug()) {
            Logger.debug(logTag, "scrollY" + scrollY + "firstScroll" + isFirstScroll + "dragging" + dragging);
            Logger.debug(logTag,
                    "isScanEnd = " + scanFinished + ", isCleaningAnimate = " + cleaningAnimating + ", isCleanLayoutResize = " + cleanLayoutResizing
                    + ", mHasHeaderView" + headerViewAdded);
        }
        try {
            if (scanFinished && !cleaningAnimating && !cleanLayoutResizing) {
                // For example, a 600px top area scrolled by 200px leaves scrollOffset 400; any
                // scroll of 600px or more leaves 0.
                int translation = -Math.min(scrollY, topLayout.getHeight());
                scrollOffset = topLayout.getHeight() + translation;
                Math.min(scrollY / 4, scrollLimit - verticalFadingEdge);
                if (headerViewAdded) {
                    if (firstScroll) {
                        firstScroll = false;
                    } else {
                        // For example, a 500px placeholder scrolled by 250px gives progress 0.5,
                        // so each view moves half way to its target point.
                        float progress = clamp((float) scrollY / headerPlaceholder.getHeight(), 0.0F, 1.0F);
                        Point numberOffset = new Point((int) ((numberTargetPoint.x - boostNumberView.getLeft()) * progress),
                                (int) ((numberTargetPoint.y - boostNumberView.getTop()) * progress));
                        // Scale moves linearly from 1 to the compact-to-large ratio; with widths
                        // 200 and 400 and progress 0.5, scaleX is 0.75.
                        float scaleX = (number2Rect.width() / numberRect.width() - 1.0F) * progress + 1.0F;
                        float scaleY = (number2Rect.height() / numberRect.height() - 1.0F) * progress + 1.0F;
                        Point unitOffset = new Point((int) ((unitTargetPoint.x - unitOrigin.x) * progress),
                                (int) ((unitTargetPoint.y - unitOrigin.y) * progress));
                        Point infoOffset = new Point((int) ((infoTargetPoint.x - infoOrigin.x) * progress),
                                (int) ((infoTargetPoint.y - infoOrigin.y) * progress));
                        boostNumberView.setTranslationX(numberOffset.x);
                        boostNumberView.setTranslationY(numberOffset.y);
                        boostNumberView.setPivotX(0.0F);
                        boostNumberView.setPivotY(0.0F);
                        boostNumberView.setScaleX(scaleX);
                        boostNumberView.setScaleY(scaleY);
                        boostUnitView.setTranslationX(unitOffset.x);
                        boostUnitView.setTranslationY(unitOffset.y);
                        boostUnitView.setPivotX(0.0F);
                        boostUnitView.setPivotY(0.0F);
                        // The unit shrinks toward the info text height; at progress 1 its height
                        // matches the info view.
                        boostUnitView.setScaleX(1.0F - (1.0F - boostInfoView.getHeight() / unitRect.height()) * progress);
                        boostUnitView.setScaleY(1.0F - (1.0F - boostInfoView.getHeight() / unitRect.height()) * progress);
                        boostInfoView.setTranslationX(infoOffset.x);
                        boostInfoView.setTranslationY(infoOffset.y);
                        // The extra line stays opaque up to progress 0.24, is at half alpha at
                        // 0.28, and is gone from 0.32.
                        float alpha = clamp(4.0F - progress * 2.5F * 5.0F, 0.0F, 1.0F);
                        extraInfoView.setAlpha(alpha);
                        if (DebugFlag.isDebug()) {
                            Logger.debug(logTag, alpha + " eAlpha");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the app's system detail page and records the row so onResume can re-measure it. If
     * starting the activity throws, the pending state is cleared.
     */
    @Override
    public void onChildAction(View view, int groupPosition, JunkGroup child) {
        Intent intent = AppNameResolver.getAppDetailsIntent(activityContext, child.packageName);
        try {
            awaitingAccessibility = true;
            pendingIndex = groupPosition;
            pendingChild = child;
            pendingView = view;
            startActivity(intent);
            View tipView = getLayoutInflater().inflate(R.layout.junk_lay_accessibility_tip, null, false);
            ((TextView) tipView.findViewById(R.id.tips_step_first)).setText(ResourceUtils.getString2(R.string.junk_accessibility_tips_three));
            ((TextView) tipView.findViewById(R.id.tips_step_second)).setVisibility(View.GONE);
            AccessibilityTipManager.getInstance().show(tipView, 1000L);
        } catch (Exception e) {
            awaitingAccessibility = false;
            pendingIndex = 0;
            pendingChild = null;
            pendingView = null;
        }
    }

    /**
     * Must run after initJunkGroups, since the adapter is built on junkGroups. The scan starts
     * only after the top area's first layout, once the header holder and list exist.
     */
    public void bindListeners() {
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Analytics and flags are recorded on every click, before the button state is
                // checked.
                ArrayMap<String, String> params = new ArrayMap<>();
                Analytics.getInstance().track("clean_click", params, true);
                exitState = 1;
                userClickedClean = true;
                StatsReporter.report(StatsReporter.EVENT_CLEAN_CLICK);
                reportScanCleanType();
                PrefsUtils.putBoolean2(JunkActivity.this, "junk_files_click", true);
                PrefsUtils.putString2(JunkActivity.this, "junk_files_sizes", null);
                switch (buttonState) {
                    case SCANING:
                        // During the scan, a click after results arrived is ignored. Otherwise the
                        // button is locked and scanTriggered is set for the later cancel logic.
                        if (scanFinished) {
                            return;
                        }
                        cleanButton.setClickable(false);
                        scanTriggered = true;
                        break;
                    case CLEAN:
                        // Cleaning needs at least one selected item; the pinned header is hidden
                        // so it does not overlap the clean animation.
                        if (selectedCount == 0) {
                            Toast.makeText(AppContextHolder.getContext(), R.string.junk_choose, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (groupHeaderHolder != null && groupHeaderHolder.headerView != null) {
                            groupHeaderHolder.headerView.setVisibility(View.INVISIBLE);
                        }
                        cleaningAnimating = true;
                        finishCleaning();
                        break;
                    default:
                        break;
                }
            }
        });
        // 初始化扫描列表
        junkAdapter = new JunkExpandableAdapter(this, junkGroups, entrys);
        junkAdapter.setChildCheckListener(this);
        junkAdapter.setGroupCheckListener(this);
        junkAdapter.setActionListener(this);
        scrollLimit = DimenUtils.dpToPx(this, 40.0F);
        scanProgress.setMax(100);
        scanView.setCallback(this);
        // 数字从 0.00 开始，按固定文字设定最小宽高
        TextPaint p = new TextPaint();
        // Measuring "0.00" at the complete text size gives the number view a minimum size.
        p.setTextSize(ResourceUtils.getDimensionPixelOffset2(R.dimen.junk_clean_value_size_complete));
        Rect r = new Rect();
        p.getTextBounds("0.00", 0, 4, r);
        boostNumberView.setMinWidth(r.width());
        boostNumberView.setMinHeight(r.height());
        percentColor = ResourceUtils.getColor2(R.color.junk_percent_value_color);
        ViewLayoutUtils.runOnNextLayout(topLayout, new Runnable() {
            @Override
            public void run() {
                // 吸顶布局
                groupHeaderHolder = new GroupHeaderHolder();
                // 初始化listview相关
                setupListView();
                setupTime = SystemClock.uptimeMillis();
                // The preview flag is turned on once, when the feature switch is on and it has not
                // been set before.
                if (FeatureSwitch.isEnabled() && !PrefsUtils.getPreviewSdPermission()) {
                    JunkDataManager.setPreviewEnabled(true);
                    PrefsUtils.setPreviewSdPermission(true);
                }
                PerfMonitor.getInstance().start();
                startScanEngine();
            }
        });
        advancedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activityContext, JunkAdvancedActivity.class));
            }
        });
        setupProgressListener();
    }

    /**
     * Once the activity is finishing, the engine listener is detached and the update is dropped;
     * the other engine callbacks follow the same rule.
     */
    @Override
    public void onStageChanged(int progress) {
        if (isFinishing()) {
            junkEngine.removeListener(engineCallback);
            return;
        }
        scanProgress.setPercent(progress);
    }

    @Override
    public void onPathChanged(String path) {
        if (isFinishing()) {
            junkEngine.removeListener(engineCallback);
            return;
        }
        cleanPromptView.setText(scanTitle + path);
    }

    @Override
    public void onFinished() {
        inCacheTime = true;
    }

    /**
     * A removed item that was checked also leaves the selection. fromGroup is passed as the
     * checked argument of onCleanProgress, so a false value subtracts count and size from the
     * selection. The remaining total always drops by size.
     */
    @Override
    public void onSelectionChanged(boolean check, boolean fromGroup, long size, int count) {
        if (check) {
            onCleanProgress(fromGroup, size, count);
        }
        junkTotalSizeRaw -= size;
        extraInfoView.setCurrentText(ResourceUtils.getString2(R.string.junk_total_junk)
                + SizeFormatter.formatSize(junkTotalSizeRaw));
    }

    /**
     * The size found so far becomes the selected size, and the top display shows it.
     */
    @Override
    public void onSizeFound(long sizeBytes) {
        if (isFinishing()) {
            junkEngine.removeListener(engineCallback);
            return;
        }
        junkTotalSize = sizeBytes;
        //扫描界面 总扫描出的垃圾大小，更新界面
        updateJunkSizeText(sizeBytes);
    }

    /**
     * Loads the operations on first use; returns whether any are available.
     */
    boolean ensureCleanOperations() {
        if (cleanOperations == null) {
            cleanOperations = CleanOperationStore.getInstance().getOperations();
        }
        return cleanOperations != null;
    }

    /**
     * Toolbar back. During the scan or after the clean click, shows the exit dialog when warnings
     * are on and at least warningDays have passed since the last "no remind". It returns true
     * while the dialog or a guide is showing, during the clean animation, or after the result is
     * shown; otherwise it exits.
     */
    @Override
    public boolean onNavigationBack() {
        int warningDays = PrefsUtils.getInt2("filemanager_junkfile_scanning_exit_warning_day", 2);
        int state = exitState;
        if (state == -1) {
            if (!exitWarned) {
                exitWarned = true;
            }
            StatsReporter.report(StatsReporter.EVENT_SCAN_BACK);
            if (guideShowing) {
                return true;
            }
            // For example, warningDays 2 needs 172,800,000 ms since the saved time; a stored 0
            // always passes.
            if (warningDays != 0 && System.currentTimeMillis() - PrefsUtils.getLong("filemanager_cleaning_compartment_time", 0L)
                    >= warningDays * 24 * 60 * 60 * 1000) {
                showExitDialog();
                return true;
            }
            if (exitDialog != null && exitDialog.isShowing()) {
                return true;
            }
        } else if (state == 1) {
            if (!exitWarned) {
                exitWarned = true;
            }
            if (warningDays != 0 && System.currentTimeMillis() - PrefsUtils.getLong("filemanager_cleaning_compartment_time", 0L)
                    >= warningDays * 24 * 60 * 60 * 1000) {
                showExitDialog();
                return true;
            }
            if (exitDialog != null && exitDialog.isShowing()) {
                return true;
            }
        } else if (state == 2 && !exitWarned) {
            exitWarned = true;
        }
        if (cleanAnimaController != null && cleanAnimaController.isAnimating()) {
            return true;
        }
        if (!confirmExit) {
            return true;
        }
        exitWithReport(true);
        return super.onNavigationBack();
    }

    /**
     * No groups left: the result view is shown with the state the caller gives.
     */
    @Override
    public void onGroupsEmpty(short resultState) {
        if (DebugFlag.isDebug()) {
            Logger.debug(logTag, "showComplete 9 cleanResultState()");
        }
        showCompleteView(false, resultState, false, false);
    }

    /**
     * Same rules as onNavigationBack for the hardware back key, but the exit passes isBack false
     * and its true result is returned.
     */
    @Override
    protected boolean onBackKeyIntercept() {
        int warningDays = PrefsUtils.getInt2("filemanager_junkfile_scanning_exit_warning_day", 2);
        int state = exitState;
        if (state == -1) {
            StatsReporter.report(StatsReporter.EVENT_SCAN_BACK);
            if (!exitWarned) {
                exitWarned = true;
            }
            if (guideShowing) {
                return true;
            }
            if (warningDays != 0 && System.currentTimeMillis() - PrefsUtils.getLong("filemanager_cleaning_compartment_time", 0L)
                    >= warningDays * 24 * 60 * 60 * 1000) {
                showExitDialog();
                return true;
            }
            if (exitDialog != null && exitDialog.isShowing()) {
                return true;
            }
        } else if (state == 1) {
            if (!exitWarned) {
                exitWarned = true;
            }
            if (warningDays != 0 && System.currentTimeMillis() - PrefsUtils.getLong("filemanager_cleaning_compartment_time", 0L)
                    >= warningDays * 24 * 60 * 60 * 1000) {
                showExitDialog();
                return true;
            }
            if (exitDialog != null && exitDialog.isShowing()) {
                return true;
            }
        } else if (state == 2 && !exitWarned) {
            exitWarned = true;
        }
        if (cleanAnimaController != null && cleanAnimaController.isAnimating()) {
            return true;
        }
        if (!confirmExit) {
            return true;
        }
        return exitWithReport(false);
    }

    @Override
    public void onCleanRequest(List<JunkGroupModel> list) {
        junkEngine.clean(list);
    }

    @Override
    protected void onReportPageExit() {
        super.onReportPageExit();
        if (cleanResultType != 0 && cleanResultType == 2) {
            getReportPageId();
        }
    }

    /**
     * The threshold is inclusive: a size equal to it counts as over.
     */
    boolean isSizeOverThreshold(long size) {
        return size >= JunkConfigManager.getInstance().getConfig().junkConfig.getSysCacheThreshold();
    }

    /**
     * The dialog's stay button. With "no remind" it saves the time, which restarts the warning
     * period. The activity stays open.
     */
    @Override
    public void onExitCancel(boolean noRemind) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("button_type", "1");
        if (noRemind) {
            params.put("no_remind", "true");
            PrefsUtils.putLong("filemanager_cleaning_compartment_time", System.currentTimeMillis());
        } else {
            params.put("no_remind", "false");
        }
        Analytics.getInstance().track("boost_exit", params, true);
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }

    /**
     * Clears the pinned group and hides the header.
     */
    @Override
    public void onHeaderReset() {
        pinnedGroupPosition = -1;
        if (groupHeaderHolder != null && groupHeaderHolder.headerView != null) {
            groupHeaderHolder.headerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unselected bytes are the remaining total minus the selection; 100 bytes or less counts as
     * all selected. Otherwise every group other than memory cache must be checked, and a memory
     * group, if present, must be checked or half-checked.
     */
    public boolean isCleanAll() {
        long uncheckedSize = junkTotalSizeRaw - junkTotalSize;
        if (uncheckedSize <= 100L) {
            return true;
        }
        boolean hasMemoryGroup = false;
        boolean memoryChecked = false;
        for (int i = 0; i < junkGroups.size(); i++) {
            JunkCategory group = junkGroups.get(i);
            if (group.type != 5) {
                if (!group.checked) {
                    return false;
                }
            } else {
                memoryChecked = group.halfChecked || group.checked;
                hasMemoryGroup = true;
            }
        }
        return !(hasMemoryGroup && !memoryChecked);
    }

    /**
     * Treated as the end of cleaning: marks the animation finished if it is not yet, clears
     * cleanStarted, saves the clean time and hides the loading view.
     */
    @Override
    public void onItemFound(long size, String path) {
        if (isFinishing()) {
            junkEngine.removeListener(engineCallback);
            return;
        }
        if (engineStopped) {
            return;
        }
        if (cleanAnimaController != null && !cleanAnimaController.isCleanFinished()) {
            cleanAnimaController.notifyCleanFinish();
        }
        cleanStarted = false;
        if (DebugFlag.isDebug()) {
            Logger.verbose(logTag, "clean end");
        }
        CleanRecord.saveCleanTime();
        CleanRecord.notifyUpdate();
        hideLoadingView();
    }

    /**
     * Adjusts the count by direction and always subtracts size from the selection. For example,
     * lastCount 3 with checked false and count 1 leaves 2. The button compares against the count
     * from before the change.
     */
    @Override
    public void onCleanProgress(boolean checked, long size, int count) {
        int lastCount = selectedCount;
        if (checked) {
            selectedCount = count + lastCount;
        } else {
            selectedCount = lastCount - count;
        }
        updateJunkSizeText(junkTotalSize -= size);
        updatePinnedHeader(pinnedGroupPosition, true);
        updateCleanButton(lastCount);
    }

    @Override
    public int getScrollOffset() {
        return scrollOffset;
    }

    /**
     * Shows a non-negative size as number plus unit, pads a one-character unit with a leading
     * space (for example "B" becomes " B"), and tints the background by size. A negative size only
     * resets the button label.
     */
    public void updateJunkSizeText(long size) {
        if (size >= 0L) {
            SizeFormatter.formatSize(size, sizeParts);
            if (DebugFlag.isDebug()) {
                Logger.debug("CleanManagerImpl", "size = " + sizeParts[0] + sizeParts[1]);
            }
            String unit = sizeParts[1];
            if (unit.toCharArray().length < 2) {
                unit = " " + unit;
            }
            boostUnitView.setText(unit);
            boostNumberView.setText(sizeParts[0]);
            int color = colorPicker.getColor(size, true, "1");
            rootLayout.setBackgroundColor(color);
            cleanButton.setText(getString(R.string.junk_clean_clean_with_size, sizeParts[0] + unit));
        } else {
            cleanButton.setText(getString(R.string.junk_clean_clean_now));
            if (DebugFlag.isDebug()) {
                Logger.info(logTag,
                        "\u9519\u8bef\u7684\u5783\u573e\u503c\uff0c setJunkSize \u5783\u573e\u7684size\u5c0f\u4e8e\u96f6,%d",
                        size);
            }
        }
    }

    /**
     * Shows the scan layout with the sticky header drawing off, and puts the button in the
     * scanning state.
     */
    @Override
    public void onStart2() {
        topLayout.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
        expandListView.setShouldDrawHead(false);
        TraceMarker.mark("ScanEngine");
        buttonState = BTN_STATE.SCANING;
    }

    /**
     * Enters the cleaning phase once: the button and list scrolling are locked, dividers and
     * fading edges are removed, and the clean animation starts. startCleanAnimation may finish the
     * activity before cleanResultType is set.
     */
    @Override
    public void onPause2() {
        if (isFinishing()) {
            junkEngine.removeListener(engineCallback);
            return;
        }
        if (cleanStarted) {
            return;
        }
        cleanStarted = true;
        TraceMarker.mark("cleanStart");
        CleanNotifier.onCleanStart();
        rootLayout.setBackgroundColor(ResourceUtils.getColor2(R.color.junk_top_gradient_1));
        cleanButton.setClickable(false);
        cleanButton.setEnabled(false);
        expandListView.setDisableScroll(true);
        expandListView.setDivider(null);
        expandListView.setChildDivider(null);
        expandListView.setVerticalFadingEdgeEnabled(false);
        startCleanAnimation();
        cleanResultType = 3;
    }

    /**
     * End of the header transition. If junk remains, the list and CLEAN button are shown;
     * otherwise the result view is shown with state 4.
     */
    @Override
    public void onTransitionEnd(Transition transition) {
        cleanResultType = 1;
        hideLoadingView();
        if (junkTotalSizeRaw > 0L && !junkGroups.isEmpty()) {
            StatsReporter.report(StatsReporter.EVENT_SCAN_RESULT_SHOW);
            reportCleanTypeStat();
            ((RelativeLayout.LayoutParams) listLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, 0);
            resizeListHeader(topLayout.getHeight());
            expandListView.setShouldDrawHead(true);
            if (groupHeaderHolder != null && groupHeaderHolder.headerView != null) {
                groupHeaderHolder.headerView.setVisibility(View.VISIBLE);
            }
            buttonState = BTN_STATE.CLEAN;
            expandListView.setEnabled(true);
            cleanButton.setVisibility(View.VISIBLE);
            cleanButton.setClickable(true);
            // The count is rebuilt from the check flags; when it is zero, passing -1 disables the
            // button.
            if ((selectedCount = countSelectedItems()) == 0) {
                updateCleanButton(-1);
            }
            layoutReady = true;
            cleanLayoutResizing = false;
            extraInfoView = findViewById(R.id.extra_info);
            extraInfoView.setVisibility(View.VISIBLE);
            // The important-data tip shows once, for three seconds, before the remaining-total
            // text replaces it.
            if (JunkConfigManager.getInstance().isImportantTipPending()) {
                JunkConfigManager.getInstance().setImportantTipPending(false);
                extraInfoView.setText(ResourceUtils.getString2(R.string.junk_not_include_important_data));
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        extraInfoView.reset();
                        extraInfoView.setText(ResourceUtils.getString2(R.string.junk_total_junk) + SizeFormatter.formatSize(junkTotalSizeRaw));
                    }
                }, 3000L);
            } else {
                extraInfoView.setText(ResourceUtils.getString2(R.string.junk_total_junk) + SizeFormatter.formatSize(junkTotalSizeRaw));
            }
            listShown = true;
            appendAutoCleanItem();
            autoStartClean();
        } else {
            if (scanTriggered) {
                ((JunkEngineImpl) junkEngine).cancelScan();
            }
            if (DebugFlag.isDebug()) {
                Logger.debug(logTag, "showComplete 8 onTransitionEnd()");
            }
            showCompleteView(true, (short) 4, false, false);
        }
    }

    /**
     * Shows the uncheck warning only the first time a user unchecks something.
     */
    public void showUncheckToast() {
        if (uncheckToastPending) {
            uncheckToastPending = false;
            Toast.makeText(AppContextHolder.getContext(), ResourceUtils.getString2(R.string.junk_uncheck_toast), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemRemoved(BaseJunkBean bean) {
        junkEngine.addJunk(bean);
    }

    /**
     * Records the process row and asks for the process to stop. onResume removes the row once the
     * app is stopped or uninstalled.
     */
    @Override
    public void onProcessDetail(ProcessModel process, int position, JunkGroup child) {
        this.pendingProcessPosition = position;
        this.pendingProcessChild = child;
        this.pendingProcess = process;
        ProcessStopManager.getInstance().stopProcess(process.getPackageName(), JunkActivity.class, new StopWaitThread.Callback() {
            @Override
            public void onFinish() {}
        });
    }

    public void setReportEntry(String page) {
        Entrys reportEntrys = entrys;
        if (reportEntrys != null) {
            reportEntrys.toPage = page;
        }
    }

    /**
     * Moves the pinned header with the list so the next group can push it up.
     */
    @Override
    public void onHeaderTranslate(int translationY) {
        if (groupHeaderHolder != null && groupHeaderHolder.headerView != null) {
            groupHeaderHolder.headerView.setTranslationY(translationY);
        }
        if (listShown && !scrollDone) {
            scrollDone = true;
        }
    }

    /**
     * Shows the result fragment unless a guide is up. From here the back handlers consume back
     * presses and exitState becomes 2.
     */
    public void showCompleteIfReady() {
        if (guideShowing) {
            return;
        }
        StatsLogger.log("ju_t", "" + (System.currentTimeMillis() - lastStartTime));
        lastStartTime = 0L;
        if (shouldSkipComplete()) {
            return;
        }
        confirmExit = false;
        exitState = 2;
        completeView.showResultView(getSupportFragmentManager(), resultFragment, 1, userClickedClean, fromEntryType, inCacheTime);
        completeShownTime = System.currentTimeMillis();
    }

    /**
     * Index 0 is skipped while the placeholder is listed; for example, position 0 with a
     * placeholder hides the header. The same group with unchanged data only re-shows the header,
     * and any other case rebinds it.
     */
    @Override
    public void updatePinnedHeader(int groupPosition, boolean dataChanged) {
        int firstGroup = hasUnscannedGroup() ? 1 : 0;
        if (scanFinished && groupPosition >= firstGroup) {
            if (pinnedGroupPosition == groupPosition && !dataChanged) {
                if (groupHeaderHolder != null && groupHeaderHolder.headerView != null) {
                    groupHeaderHolder.headerView.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (DebugFlag.isDebug()) {
                Logger.debug(logTag, "updatePinnedHeader:" + groupPosition + ",dataChanged:" + dataChanged);
            }
            pinnedGroupPosition = groupPosition;
            bindPinnedHeader(headerPlaceholder, groupPosition);
            return;
        }
        if (groupHeaderHolder != null && groupHeaderHolder.headerView != null) {
            groupHeaderHolder.headerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the result as user-initiated with state 4, after clearing inCacheTime.
     */
    @Override
    public void onCancel() {
        if (isFinishing()) {
            junkEngine.removeListener(engineCallback);
            return;
        }
        if (DebugFlag.isDebug()) {
            Logger.debug(logTag, "showComplete 1 onInCacheTime()");
        }
        inCacheTime = false;
        showCompleteView(true, (short) 4, true, false);
    }

    @Override
    public void onProgressUpdate(int position, long size) {
        if (isFinishing()) {
            junkEngine.removeListener(engineCallback);
            return;
        }
        if (junkAdapter != null) {
            junkAdapter.updateItemSize(position, size);
        }
    }

    /**
     * The scan animation has ended: the list is frozen and prepared for cleaning, scrolled to the
     * top, and the header transition is posted to run after this refresh.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        expandListView.setEnabled(false);
        if (junkAdapter != null) {
            junkAdapter.prepareClean();
            refreshGroups();
        }
        expandListView.smoothScrollToPosition(0);
        uiHandler.post(transitionRunnable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Passes null to super, so the platform does not restore views or fragments; the bundle is
     * still read to recover the report entry. Order matters: views are bound before use, groups
     * exist before bindListeners builds the adapter, and the adapter exists before
     * setupSysCacheAction.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(null);
        Intent intent = getIntent();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        StartupTrace.mark();
        lastStartTime = System.currentTimeMillis();
        createTimeCopy = System.currentTimeMillis();
        if (TextUtils.isEmpty(entrys.pageId) && bundle != null && bundle.containsKey("reportPageEntry")) {
            try {
                restoreReportEntry(bundle);
                ReportUtils.putEntrys(getClass().getName(), entrys);
            } catch (Throwable e) {
                entrys = new Entrys("", "", "");
            }
        }
        setContentView(R.layout.junk_activity_junk);
        bindViews();
        registerHomeReceiver();
        // Entry code 1002 is stored as 2122 for the stats mapping.
        if (1002 == (fromEntryType = intent.getIntExtra("filesFlags", -1))) {
            fromEntryType = 2122;
            Logger.info("filemanager_adsdk", "from exterior entrance into BoostActivity");
            autoStartAllowed = true;
        }
        reportStartStats();
        confirmExit = true;
        exitState = -1;
        homeKeyHeld = true;
        getTitleBar().setDisplayHomeAsUpEnabled(true);
        getTitleBar().setHomeButtonEnabled(true);
        getTitleBar().setBackgroundDrawable(new ColorDrawable(0));
        cleanButton.setVisibility(View.GONE);
        scanTitle = ResourceUtils.getString2(R.string.junk_tag_junk_scanning_title);
        initJunkGroups();
        bindListeners();
        setTitleText(R.string.junk_title_activity_junk);
        StatsReporter.startTimer(StatsReporter.TIMER_JUNK_PAGE);
        StatsReporter.startTimer(StatsReporter.TIMER_JUNK_SCAN);
        StatsReporter.startTimer(StatsReporter.TIMER_JUNK_LIST);
        StatsReporter.report(StatsReporter.EVENT_JUNK_ENTER);
        RecommendManager.getInstance().prepare(2);
        setupSysCacheAction();
        CleanOperationStore.getInstance().load();
        if (AutoCleanSettings.getInstance().isAutoCleanEnabled()) {
            PrefsUtils.putBoolean2(this, "junk_files_click", true);
            PrefsUtils.putString2(this, "junk_files_sizes", null);
        }
        homeWatcherListener = new HomeWatcher.Listener() {};
        HomeWatcher.getInstance().register(homeWatcherListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.clear();
        return true;
    }

    /**
     * Detaches every listener and callback that could reach this activity, stops the engine,
     * cancels transitions and posted work, and reports durations. The engine cache is cleared only
     * when hasCloudConfig is true.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (completeView != null) {
            completeView.setmCleanCallback(null);
        }
        exitState = -1;
        homeKeyHeld = true;
        autoStartAllowed = false;
        destroyed = true;
        unregisterHomeReceiver();
        if (junkEngine != null) {
            finishEngine();
            junkEngine.onDestroy();
            junkEngine.removeListener(engineCallback);
            if (hasCloudConfig()) {
                ((JunkEngineImpl) junkEngine).clearCache();
            }
        }
        if (transitionSet != null) {
            transitionSet.removeListener(this);
            transitionSet.cancel();
            transitionSet.removeTarget(expandListView);
        }
        if (contentContainer != null) {
            TransitionManager.endTransitions(contentContainer);
        }
        uiHandler.removeCallbacks(transitionRunnable);
        expandListView.setOnHeaderUpdateListener(null);
        expandListView.setScrollViewCallbacks(null);
        if (junkAdapter != null) {
            junkAdapter.setChildCheckListener(null);
            junkAdapter.setActionListener(null);
            junkAdapter.setGroupCheckListener(null);
        }
        if (cleanAnimaController != null) {
            cleanAnimaController.setAnimaListener(null);
        }
        uiHandler.removeCallbacksAndMessages(null);
        if (scanView != null) {
            scanView.setCallback(null);
        }
        SysCacheQuery.clear();
        StatsReporter.reportDuration(StatsReporter.TIMER_JUNK_DURATION, createTimeCopy);
        StatsCollector.getInstance().put(StatsCollector.KEY_RESULT_STAY_TIME, String.valueOf(System.currentTimeMillis() - completeShownTime));
        PerfMonitor.getInstance().stop();
        junkEngine.removeListener(engineCallback);
        releaseCleanService();
        unregisterCleanFinishReceiver();
        if (homeWatcherListener != null) {
            HomeWatcher.getInstance().unregister(homeWatcherListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayMap<String, String> params = new ArrayMap<>();
        Analytics.getInstance().track("boost_page_view", params, true);
        // Only before the result stage does a pending refresh hide the guide.
        if (refreshPending && exitState < 2) {
            refreshPending = false;
            hideGuide();
        }
        // Records the first resume time once per process; a value of 0 means it is not set yet.
        if (0L == SysCacheQuery.firstResumeTime) {
            SysCacheQuery.firstResumeTime = SystemClock.uptimeMillis();
        }
        // The top area can change size while paused, so the placeholder is re-sized after the next
        // layout.
        if (layoutReady && headerPlaceholder != null) {
            headerPlaceholder.post(new Runnable() {
                @Override
                public void run() {
                    resizeListHeader(topLayout.getHeight());
                }
            });
        }
        if (awaitingAccessibility) {
            checkAccessibilityResult();
        }
        // Drops the process row once its app is stopped or no longer installed, then clears the
        // pending process.
        if (pendingProcess != null && (AppNameResolver.getRunState(activityContext, pendingProcess.getPackageName()) == AppNameResolver.STATE_STOPPED
                || !AppNameResolver.isInstalled(activityContext, pendingProcess.getPackageName()))) {
            if (junkAdapter != null) {
                junkAdapter.removeProcessItem(pendingProcessPosition, pendingProcessChild);
            }
            pendingProcess = null;
            pendingProcessChild = null;
        }
        if (accessibilityReturn) {
            accessibilityReturn = false;
            if (isAccessibilityEnabled()) {
                accessibilityGuideShown = false;
            }
        }
        removeAccessibilityItem();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JunkReceiverHelper.getInstance().register(receiverListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JunkReceiverHelper.getInstance().unregister(receiverListener);
    }

    /**
     * Type-0 groups toggle each grandchild whose state differs. For example, checking a row with 3
     * items, 1 already checked, adds 2 to the count and their sizes to the selection. Other groups
     * toggle the child and use its size and the given count. Unchecking warns once, except for
     * type 8.
     */
    @Override
    public void onChildChecked(boolean checked, int groupPosition, int childPosition, int count) {
        JunkCategory group = junkGroups.get(groupPosition);
        JunkGroup child = (JunkGroup) junkGroups.get(groupPosition).getGroupList().get(childPosition);
        int lastCount = selectedCount;
        if (!checked && group.type != 8) {
            showUncheckToast();
        }
        if (group.type == 0) {
            for (JunkChild item : child.getChildList()) {
                if (item.appJunk.isChecked() == checked) {
                    continue;
                }
                item.setChecked(checked);
                int delta = checked ? 1 : -1;
                junkTotalSize += delta * item.appJunk.getSize();
                selectedCount += delta;
            }
        } else {
            child.setChecked(checked);
            if (checked) {
                junkTotalSize += child.size;
                selectedCount += count;
            } else {
                junkTotalSize -= child.size;
                selectedCount -= count;
            }
        }
        updateJunkSizeText(junkTotalSize);
        updateCleanButton(lastCount);
        updatePinnedHeader(pinnedGroupPosition, true);
    }

    /**
     * True when the loaded config version is anything other than 14999.
     */
    public boolean hasCloudConfig() {
        return JunkConfigManager.getInstance().getConfig().junkConfig.version != 14999L;
    }

    @Override
    public int getHeaderHeight() {
        if (groupHeaderHolder != null && groupHeaderHolder.headerView != null) {
            return groupHeaderHolder.headerView.getHeight();
        }
        return 0;
    }

    /**
     * The dialog's exit button: records analytics, saves the "no remind" time when asked, and
     * finishes.
     */
    @Override
    public void onExitConfirm(boolean noRemind) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("button_type", "0");
        if (noRemind) {
            params.put("no_remind", "true");
            PrefsUtils.putLong("filemanager_cleaning_compartment_time", System.currentTimeMillis());
        } else {
            params.put("no_remind", "false");
        }
        Analytics.getInstance().track("boost_exit", params, true);
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        finish();
    }

    @Override
    public void onResumedChanged(boolean state) {
        confirmExit = true;
        exitState = 3;
    }

    /**
     * Runs on every call to keep the layouts visible, but only the first result sets the totals
     * and starts ScanResultThread with the list and checked size.
     */
    @Override
    public void onResult(boolean fromCache, List<JunkGroupModel> list, long checkedSize, long totalSize, long cachedSize, long extraSize) {
        if (isFinishing()) {
            junkEngine.removeListener(engineCallback);
            return;
        }
        scanEndTime = System.currentTimeMillis();
        listLayout.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
        if (DebugFlag.isDebug()) {
            Logger.debug(logTag, " is scan end called");
        }
        if (scanFinished) {
            return;
        }
        totalScanSize = totalSize;
        checkedScanSize = checkedSize;
        extraScanSize = extraSize;
        scanFinished = true;
        junkTotalSizeRaw = totalSize;
        if (junkAdapter != null) {
            junkAdapter.onScanFinished();
        }
        scanProgress.setPercent(100);
        new ScanResultThread(this, list, checkedSize).start();
    }

    /**
     * For groups other than type 0, only children whose setChecked returns true change the size
     * and count; type-0 groups toggle grandchildren as in onChildChecked.
     */
    @Override
    public void onGroupChecked(boolean checked, int groupPosition) {
        if (!checked) {
            showUncheckToast();
        }
        JunkCategory group = junkGroups.get(groupPosition);
        List<JunkGroup> children = group.getGroupList();
        int lastCount = selectedCount;
        if (group.type == 0) {
            for (JunkGroup child : children) {
                for (JunkChild item : child.getChildList()) {
                    if (item.appJunk.isChecked() == checked) {
                        continue;
                    }
                    item.setChecked(checked);
                    int delta = checked ? 1 : -1;
                    junkTotalSize += delta * item.appJunk.getSize();
                    selectedCount += delta;
                }
            }
        } else {
            for (JunkGroup child : children) {
                if (child.setChecked(checked)) {
                    if (checked) {
                        junkTotalSize += child.size;
                        selectedCount++;
                        continue;
                    }
                    junkTotalSize -= child.size;
                    selectedCount--;
                }
            }
        }
        updateJunkSizeText(junkTotalSize);
        updateCleanButton(lastCount);
        updatePinnedHeader(pinnedGroupPosition, true);
    }

    /**
     * Builds the fixed category order: system cache (4), app cache (0), residual (1), ad (2),
     * obsolete apks (3), and memory cache (5) only when enabled. It then connects the singleton
     * engine through engineCallback.
     */
    public void initJunkGroups() {
        junkGroups = new CopyOnWriteArrayList<>();
        List<CategoryInfo> list = new ArrayList<>();
        list.add(new CategoryInfo(getSysCacheTitle(), "System cache", R.drawable.junk_sys_cache, 4));
        list.add(new CategoryInfo(ResourceUtils.getString2(R.string.junk_app_cache), "App cache", R.drawable.junk_app_cache, 0));
        list.add(new CategoryInfo(ResourceUtils.getString2(R.string.junk_residual_cache), "App Residual", R.drawable.junk_unload_residue, 1));
        list.add(new CategoryInfo(ResourceUtils.getString2(R.string.junk_ad_rubblish), "AD Junk", R.drawable.junk_main_item_junk, 2));
        list.add(new CategoryInfo(ResourceUtils.getString2(R.string.junk_useless_apk), "Obsolete apks", R.drawable.junk_useless_package, 3));
        if (AutoCleanSettings.getInstance().isMemoryCacheEnabled()) {
            list.add(new CategoryInfo(ResourceUtils.getString2(R.string.junk_sys_cache_new), "Memory Cache", R.drawable.junk_process_cache, 5));
        }
        for (CategoryInfo info : list) {
            groupEntry = new JunkCategory();
            groupEntry.name = info.getName();
            groupEntry.titleText = info.getTitle();
            groupEntry.sizeText = "";
            groupEntry.type = info.getType();
            groupEntry.iconRes = info.getIcon();
            junkGroups.add(groupEntry);
        }
        engineCallback.groups = junkGroups;
        engineCallback.callback = this;
        engineCallback.tag = logTag;
        JunkEngineImpl engine = JunkEngineImpl.getInstance();
        junkEngine = engine;
        engine.setAutoStart(autoStartAllowed);
        junkEngine.setDataReportEntrys(entrys);
        junkEngine.addListener(engineCallback);
    }

    /**
     * Shows the result with state 4; any exception while doing so is swallowed.
     */
    @Override
    public void onComplete() {
        if (DebugFlag.isDebug()) {
            Logger.info(logTag, "\u5783\u573e\u6570\u503c\u5f88\u5c0f\uff0c\u4e0d\u9700\u8981\u6e05\u7406");
        }
        if (isFinishing()) {
            junkEngine.removeListener(engineCallback);
            return;
        }
        try {
            if (DebugFlag.isDebug()) {
                Logger.debug(logTag, "showComplete 2 onNeedNotClean()");
            }
            showCompleteView(true, (short) 4, false, false);
        } catch (Exception e) {
        }
    }

    private void onSysCacheModeChanged(boolean sysCacheMode) {}

    /**
     * Returns false for both values of checkSize.
     */
    boolean isCleanAllowed(boolean checkSize) {
        return false;
    }

    @Override
    public void onDownMotionEvent() {}

    @Override
    public void onTransitionCancel(Transition transition) {}

    @Override
    public void onTransitionStart(Transition transition) {}

    @Override
    public void onScrollStateChanged(ScrollState state) {}

    @Override
    public void onScrollFinished() {}

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationStart(Animator animator) {}

    @Override
    public void onTransitionPause(Transition transition) {}

    @Override
    public void onTransitionResume(Transition transition) {}

    /**
     * Holds the pinned header views. If the header id is missing, every field stays null, and
     * callers check for null before use.
     */
    class GroupHeaderHolder {
        View headerView;
        TextView nameView;
        TextView sizeView;
        ImageView stateView;
        CheckBox checkBox;
        ImageView halfView;

        public GroupHeaderHolder() {
            View view = findViewById(R.id.item_header);
            headerView = view;
            if (view == null) {
                return;
            }
            nameView = view.findViewById(R.id.groupName);
            sizeView = headerView.findViewById(R.id.groupSize);
            stateView = headerView.findViewById(R.id.expandable_state);
            checkBox = headerView.findViewById(R.id.checkbox_group);
            halfView = headerView.findViewById(R.id.image_half);
            checkBox.setFocusableInTouchMode(true);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    junkAdapter.toggleGroupCheck(pinnedGroupPosition);
                }
            });
            // Tapping the header toggles the group at the first visible row; -1, which the header
            // placeholder row gives, is ignored.
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int firstVisiblePosition = expandListView.getFirstVisiblePosition();
                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(expandListView.getExpandableListPosition(firstVisiblePosition));
                    if (packedPositionGroup == -1) {
                        return;
                    }
                    if (expandListView.isGroupExpanded(packedPositionGroup)) {
                        expandListView.collapseGroup(packedPositionGroup);
                    } else {
                        expandListView.expandGroup(packedPositionGroup);
                    }
                }
            });
        }
    }

    /**
     * The clean button switch acts only on SCANING and CLEAN; any other value falls to the default
     * case and does nothing.
     */
    private enum BTN_STATE {
        SCANING,
        CLEAN,
        FINISH,
        CLEANING
    }

    /**
     * Finishes this activity when the system-cache clean-finish broadcast arrives, unless it is
     * already finishing.
     */
    public class JunkSysCacheCleanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (TextUtils.equals(action, "junk.intent.action.JUNK_SYSCACHE_CLEAN_FINISH")) {
                if (completeView != null && activityContext != null && activityContext instanceof Activity
                        && !((Activity) activityContext).isFinishing()) {
                    ((Activity) activityContext).finish();
                }
            }
        }
    }
}
