/*
 * Static facade that gathers custom report maps and routes them to one of several destinations.
 * getBuilder must run first, because it stores the context that everything else needs.
 * Builder.start then calls init, which queues setup on a single HandlerThread: GDPR tracking, base
 * info, detection of the TTVS and BI apps, a local reporter, and control-info loading.
 * customReport copies each map and queues it on the same thread. There it is turned into JSON and
 * sent to the TTVS reporter, to the BI app's service, or to a local store chosen by region, so all
 * routing reads the shared static flags from that one thread.
 */
package bi.com.tcl.bi;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.TextUtils;

import bi.com.tcl.bi.room.BIRoomDB;

import com.google.gson.Gson;
import com.ralsadex.bi.plugin.bean.ControlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import app.device.ParamUtils;
import app.device.DeviceInfo;
import app.device.LoginReporter;
import app.device.TclFeatureFlags;
import app.device.BiLog;
import app.device.DebugUtils;
import app.device.InstallChecker;

import app.info.BaseDataInfo2;
import app.info.DefaultConfig;
import app.info.DeviceInfoCollector;
import app.info.NetworkDataInfo;

import control.ControlInfoListener;
import store.DomesticReporter;
import store.LocalReporter;
import store.OverseaReporter;
import upload.ReportUploader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataReport {

    private static ExecutorService executor = null;
    public static String region = null;
    /**
     * This starts from DebugUtils and can be overridden through Builder.setDebugMode; it selects
     * the oversea reporter mode and the upload report type.
     */
    public static boolean debugMode = DebugUtils.isDebugMode();
    /**
     * Created lazily by createReporter and then reused by every save path; the first creator also
     * calls start on it.
     */
    private static LocalReporter reporter = null;
    @SuppressLint("StaticFieldLeak")
    private static ReportUploader reportManager = null;
    private static Builder builder = null;
    private static boolean initialized = false;

    /**
     * Filled by init and read by buildReportJson and createReportManager, so reports built before
     * init carry unfilled fields.
     */
    private static final BaseDataInfo2 baseInfo = new BaseDataInfo2();

    /**
     * Starts true, is then overwritten by gdprObserver, and customReport drops every report while
     * it is false.
     */
    private static boolean gdprOpen = true;
    public static boolean biInstalled = false;
    public static boolean ttvsInstalled = false;

    public static boolean heraEyeSupported = TclFeatureFlags.getInstance().isHeraeyeSupported();

    public static int installedVersionCode = 0;
    public static boolean needsPreInit = false;
    /**
     * Two candidate parameter provider URIs; loadControlInfo switches between them when one cannot
     * be reached.
     */
    private static final Uri biParamUri = Uri.parse("content://com.ralsadex.bi.param");
    private static final Uri ttvsParamUri = Uri.parse("content://com.ralsadex.ttvs.bi.param");
    private static Uri currentParamUri;
    public static boolean overseaChannel = false;
    private static Reporter ttvsReporter;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext = null;

    public static boolean pending = false;
    private static Handler workHandler = null;
    private static ControlInfoListener controlInfoListener = null;
    private static BaseDataInfo2 config;

    /**
     * workHandler is still null when this field is initialised, so a ContentObserver built with a
     * null handler runs onChange directly on the notifying thread, not on the work thread.
     */
    private static ContentObserver gdprObserver =
        new ContentObserver(workHandler) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                // The GDPR switch counts as open only when the device setting equals 1; any other
                // value closes it.
                gdprOpen =
                    DeviceInfo.getGdprUserAction(appContext) == 1;
                if (reporter != null) {
                    reporter.setGdprOpen(gdprOpen);
                }
                BiLog.debug("gdpr value:"
                    + gdprOpen);
            }
        };
    /**
     * Read once at class load; reportByRegion checks it before storing anything.
     */
    private static boolean regionAllowed = DeviceInfo.isBiEnabled();

    /**
     * Each setter writes the DataReport static field directly, so values persist for every later
     * report.
     */
    public static class Builder {

        public Builder setRegion(String region) {
            DataReport.region = region;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            DataReport.debugMode = debugMode;
            return this;
        }

        public Builder setOverseaChannel(boolean oversea) {
            DataReport.overseaChannel = oversea;
            return this;
        }

        /**
         * init is skipped entirely on devices without the hera eye feature, which leaves
         * initialized false.
         */
        public void start() throws Exception {
            if (!heraEyeSupported) {
                BiLog.debug(
                    "hera eye not support, skip init");
                return;
            }
            init();
        }
    }

    /**
     * Setup runs on the work thread. A missing context or an earlier successful run makes it
     * return, and initialized is set only at the end, so a second init that queues before the
     * first finishes still returns early.
     */
    public static void init() {
        getHandler()
            .post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (appContext == null || initialized) {
                            return;
                        }
                        BiLog.setTag(
                            DebugUtils.getLogTag(appContext));
                        BiLog.debug("isDebugModel: "
                            + debugMode);
                        Uri uri = Settings.Global.getUriFor("gdpr_user_action");
                        appContext.getContentResolver()
                            .registerContentObserver(uri, true, gdprObserver);
                        // The immediate onChange call reads the current GDPR value rather than
                        // waiting for the first change.
                        gdprObserver.onChange(true);

                        baseInfo.init(appContext, config);

                        // This must run before initLocalReporter, because a local reporter is
                        // created only when neither app is installed.
                        detectInstalledApps();

                        if (needsPreInit) {
                            LoginReporter.reportLogin(1);
                        }

                        initLocalReporter();
                        // Control-info setup needs a listener. The parameter URI must be resolved
                        // before loadAllControlInfo uses it.
                        if (controlInfoListener != null) {
                            initParamUri();
                            initControlReceiver();
                            loadAllControlInfo();
                        }
                        initialized = true;
                    }
                });
    }

    static void initLocalReporter() {
        createLocalReporterIfNeeded();
    }

    static void initParamUri() {
        resolveParamUri();
    }

    static void initControlReceiver() {
        registerControlReceiver();
    }

    /**
     * The BI provider wins when BI is installed. For TTVS, the default URI is replaced by the
     * authority of the first provider answering the action, if one exists. With neither app
     * installed, currentParamUri is left unchanged.
     */
    private static void resolveParamUri() {
        if (biInstalled) {
            currentParamUri = biParamUri;
        } else if (ttvsInstalled) {
            currentParamUri = ttvsParamUri;
            try {
                Intent intent = new Intent("com.ralsadex.ttvs.action.bi.ParamProvider");
                PackageManager pm = appContext.getPackageManager();
                List<ResolveInfo> resolves = pm.queryIntentContentProviders(intent, 0);
                if (resolves != null && resolves.size() > 0) {
                    ResolveInfo info = resolves.get(0);
                    ProviderInfo providerInfo = info.providerInfo;

                    String authority = providerInfo.authority;
                    if (!TextUtils.isEmpty(authority)) {
                        currentParamUri = Uri.parse("content://" + authority);
                    }
                }
            } catch (Exception e) {
                BiLog.error("checkConfigUri error : " + e.getMessage());
            }
        }
    }

    private static void detectInstalledApps() {
        biInstalled = InstallChecker.isBiInstalled(appContext);
        ttvsInstalled = InstallChecker.isTtvsInstalled(appContext);

        if (ttvsInstalled) {
            try {
                // The reporter is created by reflection; if that fails, ttvsReporter stays null
                // and reportToTtvs only logs.
                ttvsReporter = TtvsReporter.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                BiLog.error("init ttvsReporter fail "
                    + e.getMessage());
            }
        }
    }

    public static void loadControlInfo(String projectId) {
        ContentProviderClient client = null;
        try {
            ContentResolver resolver = appContext.getContentResolver();
            client =
                resolver.acquireUnstableContentProviderClient(currentParamUri);
            if (client == null) {
                // 当前地址不可用时，切换到另一个参数地址重试
                if (currentParamUri.equals(ttvsParamUri)) {
                    currentParamUri = biParamUri;
                } else if (currentParamUri.equals(biParamUri)) {
                    currentParamUri = ttvsParamUri;
                }
                client = resolver.acquireUnstableContentProviderClient(currentParamUri);
            }
            BaseBundle bundle =
                client != null ? client.call("@controlInfo", projectId, null) : null;
            if (bundle != null) {
                String control_info = bundle.getString("control_info");
                ControlBean info = new Gson()
                    .fromJson(control_info, ControlBean.class);
                if (info != null) {
                    info.apply();
                }
            }
        } catch (Exception e) {
            BiLog.error("loadControlInfo error : " + e.getMessage());
        } finally {
            if (client != null) {
                client.release();
            }
        }
        if (controlInfoListener != null) {
            controlInfoListener.onControlInfoLoaded(null);
        }
    }

    /**
     * The default project is always loaded first, followed by the listener's ids; duplicates are
     * loaded again.
     */
    public static void loadAllControlInfo() {
        List<String> controlInfoProjectIds = new ArrayList<>();
        controlInfoProjectIds.add(DefaultConfig.projectId);
        if (controlInfoListener != null) {
            List<String> moduleProjectIds = controlInfoListener.getProjectIds();
            if (moduleProjectIds != null) {
                controlInfoProjectIds.addAll(moduleProjectIds);
            }
        }
        for (String projectId : controlInfoProjectIds) {
            loadControlInfo(projectId);
        }
    }

    private static class ControlInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ralsadex.bi.action.controlInfo.update".equals(intent.getAction())) {
                // Any matching broadcast reloads every project, not just one.
                loadAllControlInfo();
            }
        }
    }

    private static void registerControlReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralsadex.bi.action.controlInfo.update");
        // Only senders holding com.ralsadex.bi.permission.access can trigger a reload of control info.
        appContext.registerReceiver(new ControlInfoReceiver(), filter, "com.ralsadex.bi.permission.access", null);
    }

    /**
     * Builds the upload JSON: the app and user fields come from baseInfo, "type" goes at the top
     * level, and every other non-empty key becomes a {key, value} entry in extra_map. For example,
     * {"type":"click","page":"home"} yields type "click" and extra_map
     * [{"key":"page","value":"home"}]. A null map or any exception returns null, and entry order
     * follows HashMap iteration.
     */
    private static JSONObject buildReportJson(HashMap<String, String> reportMap, BaseDataInfo2 baseInfo) {
        JSONObject obj = null;
        if (reportMap == null) {
            return null;
        }

        Set<String> keys = reportMap.keySet();

        try {
            obj = new JSONObject();
            obj.put("userId", baseInfo.getUserId());
            obj.put("projectId", baseInfo.getProjectId());
            obj.put("channel", baseInfo.getChannel());
            obj.put("packageNm", baseInfo.getAppPackage());
            obj.put("appNm", baseInfo.getAppName());
            obj.put("appVersionName", baseInfo.getAppVersionName());
            obj.put("appVersionCode", baseInfo.getAppVersionCode());
            obj.put("type", reportMap.get("type"));
            JSONArray array = new JSONArray();
            String key = "";
            for (Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ) {
                key = iterator.next();
                if (!TextUtils.isEmpty(key) && !key.equals("type")) {
                    JSONObject object = new JSONObject();
                    object.put("key", key);
                    object.put("value", reportMap.get(key));
                    array.put(object);
                }
            }
            obj.put("extra_map", array);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return obj;
    }

    public static Builder getBuilder(Context context) {

        // The context is replaced on every call and stored as given; the Builder itself is created
        // once and shared.
        appContext = context;
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }

    /**
     * Domestic path: the upload manager must exist before a reporter is built, and the map is
     * stored in ParamUtils' string form before the saved notification goes out.
     */
    private static void saveReportMap(HashMap<String, String> reportMap) {
        createReportManager();
        if (reporter == null) {
            reporter = createReporter();
            reporter.start();
        }
        reporter.save(ParamUtils.toReportString(reportMap));
        ParamUtils.notifyReportSaved(appContext);
    }

    /**
     * Oversea path: stores the JSON text as it is, starting the reporter on first use.
     */
    private static void saveReportJson(JSONObject obj) {
        if (reporter == null) {
            reporter = createReporter();
            reporter.start();
        }
        reporter.save(obj.toString());
    }

    /**
     * Sends the JSON to the BI app's service through an explicit component intent. A null json
     * throws inside the try, and that exception, like any other here, is only printed.
     */
    private static void reportToBiService(final JSONObject json) {
        try {
            //目标package
            String pkg = "com.ralsadex.bi";
            Intent intent = new Intent();
            //JSON转换成string传递给服务。
            intent.putExtra("reportData", json.toString());
            final ComponentName componentName =
                new ComponentName(
                    pkg, "com.ralsadex.bi.service.BiReportService");
            intent.setComponent(componentName);
            //启动目标服务
            appContext.startService(intent);
            BiLog.info("sendDataFromIntentBIService ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the region gate is on, "OVERSEA" stores the JSON and every other region, including
     * null, stores the raw map.
     */
    private static void reportByRegion(JSONObject json, HashMap<String, String> reportMap) {
        if (!regionAllowed) {
            BiLog.info("bi disabled by region");
            return;
        }
        if ("OVERSEA".equals(region)) {
            saveReportJson(json);
        } else {
            saveReportMap(reportMap);
        }
    }

    private static void reportToTtvs(final JSONObject json) {
        if (json != null) {
            try {
                JSONObject arg = new JSONObject();
                // TTVS receives the report JSON as a string nested under "reportData" inside
                // another JSON object.
                arg.put("reportData", json.toString());
                Reporter reporter = ttvsReporter;
                if (reporter != null) {
                    // The callback only logs the outcome; failed sends are not retried or stored.
                    reporter.report(appContext, arg.toString(), new Reporter.Callback() {
                        @Override
                        public void onSuccess() {
                            BiLog.info("reportDataToBi TTVS success");
                        }

                        @Override
                        public void onFail() {
                            BiLog.info("reportDataToBi TTVS fail");
                        }
                    });
                } else {
                    BiLog.error("ttvsReporter null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Entry point for custom events. It returns early if the feature is unsupported, GDPR is
     * closed or the map is empty. The map is cloned because it is processed later on the work
     * thread, although the log line still reads the caller's original map.
     */
    public static void customReport(final HashMap<String, String> reportMap) {
        if (!heraEyeSupported) {
            BiLog.debug(
                "hera eye not support, skip custReport");
            return;
        }

        if (!gdprOpen) {
            BiLog.error("gdprOpen is close");
            return;
        }
        if (ParamUtils.isEmpty(reportMap)) {
            BiLog.error("custReport map is null data");
            return;
        }
        final HashMap<String, String> copy = (HashMap<String, String>) reportMap.clone();
        getHandler()
            .post(
                new Runnable() {
                    @Override
                    public void run() {
                        BiLog.info("custReport "
                            + reportMap.get("type")
                            + " ; installTTVS : "
                            + ttvsInstalled
                            + " ; isInstallBI : "
                            + biInstalled);
                        ParamUtils.fillCommonParams(copy);
                        JSONObject json = buildReportJson(copy, baseInfo);
                        // Without a version check, TTVS takes priority, then BI, then local
                        // storage on the oversea channel; otherwise the report is dropped. With
                        // the check, each app needs a minimum version. For example, code 50000
                        // with both apps installed fails the TTVS limit of 100000 but passes BI's
                        // 30000, so the report goes to the BI service.
                        if (!ParamUtils.needsVersionCheck(copy)) {
                            if (ttvsInstalled) {
                                reportToTtvs(json);
                            } else if (biInstalled) {
                                reportToBiService(json);
                            } else if (overseaChannel) {
                                reportByRegion(json, copy);
                            }
                        } else {
                            if (ttvsInstalled && installedVersionCode >= 100000) {
                                reportToTtvs(json);
                            } else if (biInstalled && installedVersionCode >= 30000) {
                                reportToBiService(json);
                            }
                        }
                    }
                });
    }

    /**
     * Sets the static reporter itself as well as returning it, and leaves start to the caller.
     * Oversea uses the Room DAO with debug mode; other regions need the upload manager, so that
     * manager is created first.
     */
    private static LocalReporter createReporter() {
        if ("OVERSEA".equals(region)) {
            reporter = new OverseaReporter(appContext,
                BIRoomDB.getInstance(appContext).reportDao(),
                debugMode);
        } else {
            createReportManager();
            reporter =
                new DomesticReporter(
                    BIRoomDB.getInstance(appContext).reportDao(), reportManager);
        }

        return reporter;
    }

    private static Handler getHandler() {
        if (workHandler == null) {
            startWorkThread();
        }
        return workHandler;
    }

    /**
     * A local reporter is only needed when GDPR is open and neither app is installed to receive
     * reports.
     */
    private static void createLocalReporterIfNeeded() {
        if (!gdprOpen) {
            return;
        }
        if (!ttvsInstalled && !biInstalled && reporter == null) {
            reporter = createReporter();
            reporter.start();
        }
    }

    /**
     * Built once and then reused; the report type depends on the collected device type and on
     * debug mode.
     */
    private static void createReportManager() {
        if (reportManager == null) {
            NetworkDataInfo netInfo = new NetworkDataInfo(baseInfo);
            // Constructed only for its side effects
            new DeviceInfoCollector(netInfo, appContext);
            String reportType = ParamUtils.getReportType(netInfo.getDeviceType(), debugMode);
            reportManager =
                new ReportUploader(
                    appContext, netInfo.getSignedQuery(), reportType, executor);
        }
    }

    /**
     * One background looper thread serialises setup and report handling.
     */
    private static void startWorkThread() {
        HandlerThread thread = new HandlerThread("BI_Common_SDK_workThread");
        thread.start();
        workHandler = new Handler(thread.getLooper());
    }
}
