/*
 * Runs a system-cache cleaning screen: it reads cache sizes and a mode from the launching intent,
 * gets the user to enable the app's accessibility service, cleans through a CleanPresenter, and
 * then shows a completion page with recommendations. In mode 1001 a permission layout comes first
 * and its clean button either starts cleaning or opens accessibility settings; in mode 1002,
 * onResume starts cleaning once the service is enabled. Cleaning goes from startCleanProcess,
 * through the presenter's onResult callback, into runCleanFlow, which waits on JunkCleanManager
 * before showResultView shows the completion view and releases the presenter. The flags
 * cleanStarted, cleanInProgress and accessibilityDialogShown stop these steps from repeating.
 */
package com.ralrobex.spaceplus.junk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.base.view.complete.CompleteViewNew;
import com.ralrobex.spaceplus.base.view.complete.ResultCompleteFragment;
import com.ralrobex.spaceplus.base.view.statescalebtn.StateScaleButton;
import com.ralrobex.spaceplus.junk.cleanauxiliary.bean.CleanOperation;
import com.ralrobex.spaceplus.junk.sysclean.action.IntentInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.ResultInfo;
import com.ralrobex.spaceplus.junk.view.JunkSystemCacheCleanView;
import com.ralrobex.spaceplus.setting.recommend.bean.RecommendDisplayBean;

import app.settings.AppSettings;
import executor.CleanPresenter;
import app.process.AccessibilityHelper;
import app.recommend.RecommendState;
import app.ui.PageLauncher;
import app.ui.PathNormalizer;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import app.util.DebugFlag;
import recommend.RecommendManager;
import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class JunkSyscachePermissionActivity extends BaseActivity {

    /**
     * Finishes this screen when the clean-finish local broadcast arrives. It ignores null intents,
     * empty or other actions, and cases where completeView or activityContext is not set. It does
     * not call finish on an activity that is already finishing.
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
                if (completeView == null || activityContext == null) {
                    return;
                }
                if (activityContext instanceof Activity && !((Activity) activityContext).isFinishing()) {
                    ((Activity) activityContext).finish();
                }
            }
        }
    }

    /**
     * Set once accessibility settings have been opened, so they open at most once per prompt.
     * onResume clears it when the user comes back without enabling the service. In mode 1002 that
     * return also finishes the activity.
     */
    private boolean accessibilityDialogShown = false;

    private LinearLayout permissionLayout;
    private LinearLayout resultLayout;
    private CompleteViewNew completeView;
    private TextView titleView;
    private TextView skipView;
    private ImageButton cancelButton;

    private CleanPresenter cleanPresenter;

    private long permissionGrantedTime;

    /**
     * Read from the "junk_memcache_checked_size" extra and shown as the RAM value on the result
     * page. It is also subtracted from totalCacheSize to get the ROM value.
     */
    private long memCacheSize;

    private long totalCacheSize;

    private boolean singleSysCacheClean = false;

    /**
     * Read from the "junk_syscache_checked_size" extra. It drives the title text, the settings
     * dialog text, the clean view's total and the RecommendState.
     */
    private long sysCacheSize = 0L;
    // 1001: permission page shown first, 1002: cleaning started directly
    private int permissionType = 1001;
    /**
     * Loaded from AppSettings in onCreate and turned into the presenter's operations in
     * ensurePresenter. Each presenter result is applied to it in onResult.
     */
    private List<CleanOperation> cleanOperations;

    private StateScaleButton cleanNowButton;
    private JunkSysCacheCleanReceiver cleanFinishReceiver;
    /**
     * runCleanFlow checks this flag, so only the first result or button press reaches the result
     * page.
     */
    private volatile boolean cleanInProgress = false;
    /**
     * While true, handleBack consumes back presses. It stays true from attaching the clean view
     * until the delayed callback fires.
     */
    private volatile boolean cleanViewShown = false;
    private JunkSystemCacheCleanView cleanView;
    /**
     * Set only in startCleanProcess and never cleared, so each activity instance starts at most
     * one clean.
     */
    private volatile boolean cleanStarted = false;


    /**
     * Only mode 1002 sends this broadcast. A receiver registered by finishWithResult, in this or
     * another instance of this activity, finishes its screen when the broadcast arrives.
     */
    private void sendCleanFinishBroadcast() {
        if (activityContext == null) {
            return;
        }

        if (permissionType == 1002) {
            Intent intent = new Intent();
            intent.setAction("junk.intent.action.JUNK_SYSCACHE_CLEAN_FINISH");
            LocalBroadcastManager.getInstance(activityContext).sendBroadcast(intent);
        }
    }

    /**
     * Switches to the result layout and plays the clean view's 500 ms end animation. It then waits
     * for the view's delay, or 1000 ms if there is no clean view, before choosing a status. Codes
     * 200 and 506 count as success. For example, 200 in mode 1002 gives status 2, while the 102
     * sent by the clean button gives status 3. In mode 1001 without single clean, both give status
     * 0.
     */
    private void runCleanFlow(final int resultCode) {
        if (cleanInProgress) {
            return;
        }
        cleanInProgress = true;
        hidePermissionLayout();
        showResultLayout();
        if (cleanPresenter != null) {
            cleanPresenter.setTargetClass(JunkSyscachePermissionActivity.class);
        }
        long delay = 1000L;
        if (cleanView != null) {
            delay = cleanView.getDelayMillis();
            cleanView.playEndAnimation(500L);
        }
        scheduleCleanCallback(delay, new JunkCleanManager.CleanCallback() {
            @Override
            public void onFinished() {
                // Clearing this before the result page appears gives back presses their normal
                // handling again.
                cleanViewShown = false;
                boolean isSuccess = resultCode == 200 || resultCode == 506;
                if (isSuccess) {
                    if (permissionType == 1002 || singleSysCacheClean) {
                        showResultView(false, (short) 2);
                    } else {
                        showResultView(false, (short) 0);
                    }
                } else {
                    if (permissionType == 1002 || singleSysCacheClean) {
                        showResultView(false, (short) 3);
                    } else {
                        showResultView(false, (short) 0);
                    }
                }
                // Sent after the result page is built, so listening screens close only once this
                // one has its result.
                sendCleanFinishBroadcast();
            }
        });
    }

    /**
     * Creates the clean view once, using the toolbar's navigation icon, and sizes it to fill its
     * parent with sysCacheSize as the total. It then hands the view to JunkCleanManager to attach.
     * The view's clean button reports status 102 to the presenter and runs the result flow with
     * that code. It does this only while a presenter exists.
     */
    private void showCleanView() {
        if (cleanView == null) {
            cleanView = new JunkSystemCacheCleanView(activityContext, findToolbar().getNavigationIcon());
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        cleanView.setLayoutParams(layoutParams);
        cleanView.setTotalJunkSize(sysCacheSize);
        cleanView.setOnViewListener(new JunkSystemCacheCleanView.ViewListener() {
            @Override
            public void onCleanClicked() {
                if (cleanPresenter != null) {
                    cleanPresenter.notifyStatus(102);
                    runCleanFlow(102);
                }
            }
        });
        JunkCleanManager.getInstance(activityContext).attachView(cleanView);
        cleanViewShown = true;
    }

    /**
     * Hides the permission layout, fills the completion view, and shows it. isSkipClean and status
     * go into the RecommendState that picks the recommendations for page 2. The presenter is
     * released at the end, so a later ensurePresenter call would build a new one.
     */
    private void showResultView(boolean isSkipClean, short status) {
        hidePermissionLayout();
        showResultLayout();
        completeView.setVisibility(View.VISIBLE);
        RecommendState recommendState = buildScanInfo(isSkipClean, status);
        ArrayList<RecommendDisplayBean> recommendDisplayBeen = RecommendManager.getInstance().getDisplayRecommendList(2, recommendState);
        completeView.setmCommands(recommendDisplayBeen);

        completeView.setScanInfoBean(recommendState);
        completeView.setCleanFlags(true, false);
        // 填充各个size的值
        fillSizeValues(completeView);

        ResultCompleteFragment resultCompleteFragment = ResultCompleteFragment.newInstance(2);
        resultCompleteFragment.setDataReportEntrys(entrys);
        // The source page reported to the fragment differs between the skip path and the clean
        // path.
        if (isSkipClean) {
            resultCompleteFragment.setSourcePage("2030");
        } else {
            resultCompleteFragment.setSourcePage("2031");
        }
        resultCompleteFragment.setOriginPage("2004");
        completeView.showCompleteView(getSupportFragmentManager(), resultCompleteFragment);
        releasePresenter();
    }

    private void showResultLayout() {
        if (resultLayout != null) {
            resultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does not finish the activity itself. It shows the skip result page, with status 3 for a
     * single system-cache clean and 0 otherwise. It then registers the receiver, so a later
     * clean-finish broadcast closes this screen.
     */
    private void finishWithResult() {
        if (singleSysCacheClean) {
            showResultView(true, (short) 3);
        } else {
            showResultView(true, (short) 0);
        }

        registerCleanReceiver(true);
    }

    /**
     * Does nothing for a null context. Extras from bundle are put on the intent, which is how the
     * size and mode extras read in onCreate arrive.
     */
    public static void start(Context context, Bundle bundle, String clickType, String sourcePage, String functionName) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, JunkSyscachePermissionActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        PageLauncher.startPageWithFunction(context, intent, clickType, sourcePage, functionName);
    }

    /**
     * Clears the field after unregistering, so a second call does nothing.
     */
    private void unregisterCleanReceiver() {
        if (activityContext != null && cleanFinishReceiver != null) {
            LocalBroadcastManager.getInstance(activityContext).unregisterReceiver(cleanFinishReceiver);
            cleanFinishReceiver = null;
        }
    }


    /**
     * SizeFormatter fills each two-slot array with the number text and the unit text. For example,
     * total 300 MB and memory 100 MB show RAM 100 MB, ROM 200 MB and cleaned 300 MB.
     */
    private void fillSizeValues(CompleteViewNew cvn) {
        if (cvn == null) return;
        // RAM
        String[] ram = new String[2];
        SizeFormatter.formatSize(memCacheSize, ram);
        cvn.setRamValue(ram[0]);
        cvn.setRamUnit(ram[1]);

        // ROM = totalCache - memCache
        long romSize = totalCacheSize - memCacheSize;
        String[] rom = new String[2];
        SizeFormatter.formatSize(romSize, rom);
        cvn.setRomValue(rom[0]);
        cvn.setRomUnit(rom[1]);

        // Cleaned 总值
        String[] total = new String[2];
        SizeFormatter.formatSize(totalCacheSize, total);
        cvn.setmCleanedValue(total[0]);
        cvn.setmCleanedUnit(total[1]);
    }

    /**
     * Stores sysCacheSize through setLastShownTime, together with the status. Visibility is true
     * only on the skip path.
     */
    private RecommendState buildScanInfo(boolean isSkipClean, short status) {
        RecommendState scanInfo = new RecommendState();
        scanInfo.setLastShownTime(sysCacheSize);
        scanInfo.setStatus(status);
        if (isSkipClean) {
            //点击跳过进入结果页
            scanInfo.setVisible(true);
        } else {
            //执行了清理系统缓存操作
            scanInfo.setVisible(false);
        }
        return scanInfo;
    }

    private void releasePresenter() {
        if (cleanPresenter != null) {
            cleanPresenter.release();
            cleanPresenter = null;
        }
    }

    /**
     * Puts the formatted size into the title template as number, then "\b", then unit. It colors
     * and enlarges only the number plus "\b", not the unit. Both spans start at the first place
     * that text occurs in the final string.
     */
    private SpannableStringBuilder buildTitleText() {
        String[] size = new String[2];
        SizeFormatter.formatSize(sysCacheSize, size);
        String numberAndUnit = size[0] + "\b";
        String strUnit = size[1];
        String strTips = ResourceUtils.getString2(R.string.junk_systemcache_authorize_syscache_activity_title);
        String str = PathNormalizer.formatTitle(strTips, numberAndUnit + strUnit);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor2(R.color.junk_systemcache_authorize_item_junksize_high_light_color));
        builder.setSpan(span, str.indexOf(numberAndUnit), str.indexOf(numberAndUnit) + numberAndUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(ResourceUtils.getDimensionPixelOffset2(R.dimen.junk_activity_junk_syscache_text_size_highlight), false);
        builder.setSpan(spanSize, str.indexOf(numberAndUnit), str.indexOf(numberAndUnit) + numberAndUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The callback runs through the JunkCleanManager instance for activityContext after
     * delayMillis.
     */
    private void scheduleCleanCallback(long delayMillis, JunkCleanManager.CleanCallback callback) {
        JunkCleanManager.getInstance(activityContext).scheduleCallback(delayMillis, callback);
    }

    private void hidePermissionLayout() {
        if (permissionLayout != null) {
            permissionLayout.setVisibility(View.GONE);
        }
    }

    private void loadCleanOperations() {
        cleanOperations = AppSettings.getInstance(this).getCleanOperations();
    }

    /**
     * The first layout depends on the mode, so permissionType and sysCacheSize must be read before
     * this runs. Skip and cancel both take the skip path. The clean button starts cleaning at once
     * if the service is enabled, and otherwise opens accessibility settings.
     */
    private void initViews() {
        permissionLayout = (LinearLayout) findViewById(R.id.permission_layout);
        completeView = (CompleteViewNew) findViewById(R.id.sysclean_completeview);
        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        if (permissionType == 1001) {
            permissionLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        } else {
            permissionLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        }

        // 标题动态文本
        titleView = (TextView) findViewById(R.id.tv_syscache_title);
        titleView.setText(buildTitleText());
        skipView = (TextView) findViewById(R.id.tv_skip);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSkipClicked();
            }
        });

        cancelButton = (ImageButton) findViewById(R.id.imgbtn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSkipClicked();
            }
        });

        cleanNowButton = (StateScaleButton) findViewById(R.id.clean_syscache_now);
        cleanNowButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isAccessibilityServiceEnabled()) {
                    startCleanProcess();
                } else {
                    showAccessibilityDialog();
                }
            }
        });

    }

    private boolean isAccessibilityServiceEnabled() {
        return AccessibilityHelper.isAccessibilityServiceEnabled(this, getPackageName(), MonitorAccessibilityService.class.getName());
    }

    /**
     * Only the true branch does anything; unregistering is done in unregisterCleanReceiver.
     * Registration goes through the LocalBroadcastManager for AppContextHolder's context.
     */
    private void registerCleanReceiver(boolean register) {
        if (activityContext == null) {
            return;
        }
        if (register) {
            cleanFinishReceiver = new JunkSysCacheCleanReceiver();
            IntentFilter cleanFinshFilter = new IntentFilter("junk.intent.action.JUNK_SYSCACHE_CLEAN_FINISH");
            LocalBroadcastManager.getInstance(AppContextHolder.getContext()).registerReceiver(cleanFinishReceiver, cleanFinshFilter);
        }
    }

    /**
     * While the clean view is shown, back is consumed. In mode 1001 with the permission layout
     * visible, back acts like skip and shows the result page. In all other cases back goes to the
     * base handling.
     */
    @Override
    public boolean handleBack() {
        if (cleanViewShown) {
            return true;
        }
        if (permissionType == 1001) {
            if (permissionLayout.getVisibility() == View.VISIBLE) {
                finishWithResult();
                return true;
            }
            super.handleBack();
        } else if (permissionType == 1002) {
            if (resultLayout.getVisibility() == View.VISIBLE) {
                super.handleBack();
            }
        }
        return super.handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_activity_junk_syscache);
        // Missing extras default to zero sizes, mode 1001 and no single clean. They are read
        // before initViews because the layout and title depend on them.
        totalCacheSize = getIntent().getLongExtra("junk_total_checked_size", 0L);
        memCacheSize = getIntent().getLongExtra("junk_memcache_checked_size", 0L);
        sysCacheSize = getIntent().getLongExtra("junk_syscache_checked_size", 0L);
        permissionType = getIntent().getIntExtra("syscache_permission_type", 1001);
        singleSysCacheClean = getIntent().getBooleanExtra("is_single_syscache_clean_key", false);
        initViews();
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setDisplayShowTitleEnabled(true);
        // A ColorDrawable of 0 is fully transparent, so the layout shows through the action bar.
        getActionBarCompat().setBackgroundDrawable(new ColorDrawable(0));
        setActionBarTitle(R.string.junk_title_activity_junk);
        // Must run before ensurePresenter, which builds the presenter's operations from this list.
        loadCleanOperations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterCleanReceiver();
        releasePresenter();
    }

    /**
     * Mode 1002 is driven from here. If the service is enabled on resume, cleaning starts, with
     * cleanStarted stopping repeats. Returning from settings without enabling it finishes the
     * screen, and the first resume opens settings. In mode 1001 this only resets the flag, so the
     * button can open settings again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (permissionType == 1001) {
            if (accessibilityDialogShown) {
                if (!isAccessibilityServiceEnabled()) {
                    accessibilityDialogShown = false;
                }

            }
        } else if (permissionType == 1002) {
            if (isAccessibilityServiceEnabled()) {
                // monitor service started
                startCleanProcess();
            } else {
                if (accessibilityDialogShown) {
                    accessibilityDialogShown = false;
                    finish();
                } else {
                    showAccessibilityDialog();
                }

            }
        }
    }

    /**
     * Creates the presenter first and stops if none exists. The settings prompt text joins number
     * and unit with no separator, unlike the title.
     */
    public void showAccessibilityDialog() {
        ensurePresenter();
        if (cleanPresenter == null) {
            return;
        }
        if (!accessibilityDialogShown) {
            String[] size = new String[2];
            SizeFormatter.formatSize(sysCacheSize, size);
            String numberAndUnit = size[0] + size[1];
            String strTips = ResourceUtils.getString2(R.string.junk_systemcache_authorize_dialog_title);
            String str = PathNormalizer.formatTitle(strTips, numberAndUnit);
            AccessibilityHelper.openAccessibilitySettings(activityContext, R.drawable.junk_accessibility_service_icon, str, true);
            accessibilityDialogShown = true;
        }
    }

    public void onSkipClicked() {
        finishWithResult();
    }

    /**
     * Creates the presenter if needed, shows the clean view, then tells the presenter to start.
     * Repeated calls from onResume, the button or the presenter's callback do nothing after the
     * first.
     */
    public void startCleanProcess() {
        ensurePresenter();
        if (cleanPresenter == null) {
            return;
        }
        if (cleanStarted) {
            return;
        }
        cleanStarted = true;
        showCleanView();
        if (cleanPresenter != null) {
            cleanPresenter.startClean();
        }

    }

    /**
     * Builds the presenter once. onStartRequested starts cleaning, and onPermissionGranted records
     * the time and switches to the result layout. onResult passes the result code to runCleanFlow.
     * The presenter is set up with operations built from cleanOperations and an intent for
     * internal storage settings.
     */
    public void ensurePresenter() {
        if (cleanPresenter == null) {
            cleanPresenter = new CleanPresenter(this);
            cleanPresenter.setCallback(new CleanPresenter.Callback() {
                @Override
                public void onStartRequested() {
                    startCleanProcess();
                }

                @Override
                public void onPermissionGranted() {
                    permissionGrantedTime = System.currentTimeMillis();
                    hidePermissionLayout();
                    showResultLayout();
                }

                @Override
                public void onResult(ResultInfo info) {
                    if (DebugFlag.isDebug()) {
                        Log.e(TAG, "resultCode:" + info.resultCode);
                    }
                    // The result is applied to the operation list before the result page is built.
                    CleanOperation.applyResult(cleanOperations, info);
                    runCleanFlow(info.resultCode);
                }
            });
            IntentInfo intent = IntentInfo.internalStorageSettings();
            cleanPresenter.initialize(CleanOperation.createOperations(cleanOperations), intent);
        }
    }

}
