/*
 * Runs batched uploading of locally stored records on its own HandlerThread. Events and public
 * calls become Messages, and messageCallback dispatches them on that thread. Settings and progress
 * live in an UploadRecord linked to a RecordStore: the enabled state, the upload-policy bits (1,
 * 2, 4, 8, 0x100) and the task bits (1, 4, 8) gate each decision, while the unload index and last
 * query index mark how far uploading has got. A delegate, chosen once in the constructor, receives
 * most calls after this class has applied its own checks. startUpload, reached through MSG_START,
 * must run initConfig before the many methods that read uploadConfigInfo directly.
 */
package tct.gpdatahub.sdk.gpupload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import counter.TaskCounter;

import config.BuildConfig;
import config.DeviceBlacklist;
import config.TimerUtil;

import app.net.DataHubHelper;
import app.net.NetworkHelper2;
import app.net.RecordStore;
import app.net.UploadRecord;

import util.AppLogger;
import util.DeviceConfig;
import app.device.DeviceInfo;
import util.FileUtils;
import com.ralsadex.common.network.http.NetworkHelper;
import util.TimeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.UploadParams2;
import request.UrlProvider;

import scheduler.IntervalScheduler;

import upload.UploadDataTask;

import tct.gpdatahub.sdk.gpupload.provider.DataProvider;
import tct.gpdatahub.sdk.gpupload.upload.UploadParams;

/**
 * Implements both the device-listener callbacks and the DataHubManager contract, so a single
 * object both receives the events and runs the uploads.
 */
public class DataUploadManager implements GpDeviceListener,DataHubManager {
    private static final String TAG = "g";
    private Context context = null;
    private RecordStore configStore = null;
    private UploadRecord uploadConfigInfo = null;
    private GpDeviceListener delegate = null;
    /**
     * Monitor for dispatchUploadTask, so a caller's idle check and its posting of UPLOAD_START
     * happen as one step.
     */
    private Object lock = new Object();
    private ResultListener callback = null;
    /**
     * Static; set from the server's configVersion field and stays "-1" until a parse reaches that
     * key.
     */
    public static String configVersion = "-1";
    /**
     * Static; replaced only when the server sends a non-empty blackListEventId array, so an empty
     * array keeps the previous entries.
     */
    public static List<String> eventIdBlackList = new ArrayList<String>();
    /**
     * Tasks currently uploading, keyed by their UploadParams; an empty map is what isIdleForUpload
     * means by idle. getUploadTasks hands out this same map.
     */
    private HashMap<UploadParams ,UploadDataTask> runningTasks = new HashMap<UploadParams ,UploadDataTask>();
    /**
     * Static; set true only after a successful config response has been passed to
     * updateConfigFromServer, so that update still sees false on the first fetch.
     */
    public static boolean serverConfigInit = false;
    /**
     * If use local configuration
     */
    private boolean useLocalConfig = false;
    /**
     * Set only in onStop; in server-config mode isDeviceReady also needs it.
     */
    private boolean bootCompleted = false;
    /**
     * Set when initConfig finds a non-null id or when an id is obtained in
     * requestTeyeIdFromServer.
     */
    private boolean teyeIdInit = false;
    /**
     * Set by startUpload after initConfig; gates isReady, isEnabled, isAllowedToUpload,
     * isUploadEnabled and onInsertEvent, and alone decides isDeviceReady in local mode.
     */
    private boolean localConfigInit = false;
    /**
     * Refreshed by onStop and by connectivity events; isUploading needs it true.
     */
    private boolean networkAvailable = false;
    /**
     * If the screen is on
     */
    private boolean screenOn = false;
    /**
     * Stops config requests from overlapping; the result listener clears it for every result code,
     * so a failed request can be retried.
     */
    private boolean requestingConfig = false;
    private boolean pendingFlag = false;
    /**
     * Raw JSON of the last config response whose code was not 400.
     */
    public static String lastServerResponse = "";
    /**
     * When true, updateConfigFromServer writes intervalSeconds (default 300) into the record after
     * every parse, even a failed one.
     */
    private boolean intervalChanged = false;
    private int intervalSeconds = 300;
    /**
     * Entry points for outside events. Most only post Messages so the work runs on uploadThread;
     * onInsertEvent and onConnectivityChanged run on the caller's thread.
     */
    DataHubManager.EventHandler stateCallback = new DataHubManager.EventHandler() {

        @Override
        public void onUploadRequested() {
            // Removing before sending merges a burst of requests into one pending
            // MSG_TRIGGER_NEW_UPLOAD_TASK, so only one requestUploadNewTask(null) runs.
            handler.removeMessages(MSG_TRIGGER_NEW_UPLOAD_TASK);
            Message msg = handler.obtainMessage(MSG_TRIGGER_NEW_UPLOAD_TASK);
            handler.sendMessage(msg);
        }

        @Override
        public void onActivityPaused(String actionType) {
            // Only posts when isUploadEnabled holds: local config loaded, enabled, and
            // upload-policy bit 8 set.
            if (isUploadEnabled()) {
                handler.removeMessages(MSG_RESUME_UPLOAD_IF_IDLE);
                Message msg = handler.obtainMessage(MSG_RESUME_UPLOAD_IF_IDLE);
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onScreenStateChanged(boolean screenOn) {
            AppLogger.info(TAG, "[onScreenChanged]: screenOn=" + screenOn);
            // Screen events are dropped until server config exists and the record is loaded.
            // Removing intervalRunnable here stops the handler timer before handleScreenChanged
            // runs on the thread.
            if (serverConfigInit && uploadConfigInfo != null) {
                handler.removeMessages(UPLOAD_SCREEN_CHANGED);
                handler.removeCallbacks(intervalRunnable);
                Message msg = handler.obtainMessage(UPLOAD_SCREEN_CHANGED);
                // Boxed as a Boolean; the UPLOAD_SCREEN_CHANGED case checks the type before
                // unboxing.
                msg.obj = screenOn;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onInsertEvent(long lastInsertId, int eventId) {
            DataUploadManager.this.onInsertEvent(lastInsertId, eventId);
        }

        @Override
        public void onStart() {
            // Leads to startUpload on the upload thread, which runs initConfig the first time.
            handler.sendEmptyMessage(MSG_START);
        }

        @Override
        public void onConnectivityChanged(String action) {
            // Phone events are ignored until the device is ready as isDeviceReady defines it.
            if(!isDeviceReady()){
                return;
            }
            AppLogger.info(TAG, "[onPhoneStatusChanged]");
            if (android.net.ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                if (NetworkHelper.isNetworkAvailable(context)) {
                    networkAvailable = true;
                    // Once the network is back, a missing server config or a missing id causes an
                    // immediate config request; uploadNow then re-arms the interval job.
                    if (!serverConfigInit || !teyeIdInit) {
                        requestConfigDelayed(0);
                    }
                    uploadNow();
                } else {
                    // With no network, isUploading turns false and the pending interval run is
                    // cancelled.
                    networkAvailable = false;
                    cancelIntervalJob();
                }
            } else if (android.content.Intent.ACTION_BATTERY_CHANGED.equals(action)
                    && !useLocalConfig) {
                if (serverConfigInit && teyeIdInit) {
                    // Acts only when an expect time is set and compareDates(current date, expect
                    // time) returns 1; the boolean from isCharging is not used here.
                    if (!TextUtils.isEmpty(uploadConfigInfo.getExpectTime())
                            && TimeUtil.compareDates(TimeUtil.getCurrentDate(),
                            uploadConfigInfo.getExpectTime()) == 1) {
                        isCharging();
                    }
                }
            }
        }

        @Override
        public void onUploadRequestedDelayed(int delay) {
            // Same merging as onUploadRequested, but the trigger fires after delay milliseconds
            // and replaces any trigger already pending.
            handler.removeMessages(MSG_TRIGGER_NEW_UPLOAD_TASK);
            Message msg = handler.obtainMessage(MSG_TRIGGER_NEW_UPLOAD_TASK);
            handler.sendMessageDelayed(msg, delay);
        }
    };

    /**
     * Only UploadParams instances can be keys, so null or any other UploadParams2 type gives
     * false.
     */
    public boolean isTaskTracked(UploadParams2 task) {
        return (task instanceof UploadParams) && runningTasks.containsKey(task);
    }

    /**
     * Sets the expect time to TimeUtil.joinDates over the pending event ids, or to the current
     * date when there are none, and saves the record.
     */
    protected void updateExpectTime() {
        List<String> pendingEventIdsList = DataHubHelper.getPendingEventIds(context);
        String oldTime = uploadConfigInfo.getExpectTime();
        String nextTime = null;
        if (pendingEventIdsList != null && pendingEventIdsList.size() > 0) {
            nextTime = TimeUtil.joinDates(pendingEventIdsList);
        } else {
            nextTime = TimeUtil.getCurrentDate();
        }
        AppLogger.info(TAG, "[updateExpectTime]: setExpectTime=" + nextTime);
        uploadConfigInfo.setExpectTime(nextTime);
        uploadConfigInfo.save();
    }

    /**
     * All message-driven work runs on this thread's looper; onDestroy quits the looper.
     */
    private HandlerThread uploadThread;

    private Handler handler;


    private static final int MSG_START = 0;

    private static final int MSG_RESUME = 16;

    private static final int UPLOAD_START = 1;

    private static final int TASK_SUCCESS = 2;


    private static final int MSG_REQUEST_CONFIG_FROM_SERVER = 8;

    private static final int MSG_UPDATE_CONFIG_FROM_SERVER = 7;

    private static final int MSG_UPDATE_EXPECTTIME = 6;

    private static final int MSG_UPLOAD_TASK_FAILED = 3;

    private static final int MSG_DESTROY = 99;

    private static final int MSG_UPLOAD_TIMEOUT_FIX_REC = 12;

    private static final int UPLOAD_SCREEN_CHANGED = 13;

    private static final int UPLOAD_PACKAGE_CHANGED = 9;

    private static final int MSG_RESUME_UPLOAD_IF_IDLE = 10;

    private static final int MSG_STOP = 14;

    private static final int TRANSFORM_DATA_SUCCESS = 15;


    private static final int MSG_TRIGGER_NEW_UPLOAD_TASK = 17;

    /**
     * Also used as the JobScheduler job id in uploadNow and cancelIntervalJob; handleMessage
     * consumes this code without doing anything.
     */
    private static final int MSG_TRIGGER_INTERVAL = 4;


    /**
     * The thread must be started before getLooper, or no looper exists for the Handler. The
     * priority 10 is Android's background thread priority.
     */
    public DataUploadManager(Context context) {
        this.context = context;
        uploadThread = new HandlerThread(TAG + "-UploadThread", 10);
        uploadThread.start();
        handler = new Handler(uploadThread.getLooper(), messageCallback);
        // The assignment inside the condition fixes the mode for the object's lifetime, since
        // useLocalConfig is not assigned anywhere else, and picks the matching delegate.
        if (useLocalConfig = DeviceConfig.getInstance(this.context).isUseLocalConfig()) {
            delegate = new LocalConfigUploader(this, this.context);
        } else {
            delegate = new ServerConfigUploader(this, this.context);
        }
    }

    /**
     * All of these must hold: enabled, a non-empty id, task bit 4, an upload policy that
     * NetworkHelper2 allows for the current network, and the gdpr_user_action global setting equal
     * to 1. An absent setting defaults to 1. Example: task flag 0x5 passes the bit test, 0x3 fails
     * it.
     */
    @Override
    public boolean isSyncing() {
        return uploadConfigInfo.isEnabled() && !TextUtils.isEmpty(uploadConfigInfo.getTEyeId())
                && ((uploadConfigInfo.getTaskFlag() & 4) != 0)
                && NetworkHelper2.isUploadPolicyAllowed(context,
                uploadConfigInfo.getUploadFlag())
                && Settings.Global.getInt(context.getContentResolver(),"gdpr_user_action",1) == 1;
    }

    @Override
    public boolean isIdleForUpload() {
        return runningTasks.isEmpty();
    }

    /**
     * Links the record and the store to each other before init so each can reach the other.
     * Exceptions are only logged. teyeIdInit becomes true for any non-null id, even an empty one.
     * The delegate is initialised last, once the record is ready.
     */
    @Override
    public void initConfig() {
        try {
            uploadConfigInfo = UploadRecord.getInstance(context);
            configStore = RecordStore.getInstance(context);
            configStore.setUploadRecord(uploadConfigInfo);
            uploadConfigInfo.setRecordStore(configStore);
            uploadConfigInfo.init();
        } catch (Exception e) {
            AppLogger.error(TAG, e.toString());
        }
        if (uploadConfigInfo.getTEyeId() != null) {
            teyeIdInit = true;
        }
        delegate.initConfig();
    }

    /**
     * Needs local config loaded, enabled, and upload-policy bit 2.
     */
    @Override
    public boolean isReady() {
        return localConfigInit && uploadConfigInfo.isEnabled()
                && ((uploadConfigInfo.getUploadFlag() & 2) != 0);
    }

    /**
     * Also false when the device model is in DeviceBlacklist, even if the config is enabled.
     */
    @Override
    public boolean isEnabled() {
        if (!localConfigInit) {
            AppLogger.info(TAG, "[isEnableDataHub]: Local configuration not init !");
            return false;
        }
        return uploadConfigInfo != null && uploadConfigInfo.isEnabled()
                && !DeviceBlacklist.getBlacklist().contains(DeviceInfo.getDeviceModel());
    }

    /**
     * True when the newest stored record id is above the unload index, meaning records remain past
     * the uploaded point.
     */
    @Override
    public boolean hasRecordsToUpload() {
        return DataHubHelper.getNewestRecordId(context) > uploadConfigInfo
                .getUnloadIndex();
    }

    /**
     * The delegate is consulted only when isSyncing holds; otherwise the answer is false without
     * asking it.
     */
    @Override
    public boolean canUpload() {
        AppLogger.info(TAG, "[uploadDailyDataIfNeed] enter..");
        if (isSyncing()) {
            return delegate.canUpload();
        } else {
            return false;
        }

    }

    /**
     * Handles boot completion: it marks boot done, samples screen and network state, notifies the
     * delegate, fetches config if it is still missing, and re-arms the interval job in local mode
     * or once the user is complete.
     */
    @Override
    public void onStop() {
        bootCompleted = true;
        PowerManager pm = (PowerManager) context.getSystemService(
                Context.POWER_SERVICE);
        // With no PowerManager, screenOn keeps its previous value.
        if (pm != null) {
            screenOn = pm.isInteractive();
            AppLogger.info(TAG, "[handleOnBootCompleted]: mIsScreenON="
                    + screenOn);
        }
        networkAvailable = NetworkHelper.isNetworkAvailable(context);
        delegate.onStop();
        if (!serverConfigInit) {
            requestConfigDelayed(0);
        }
        if (useLocalConfig || uploadConfigInfo.isUserComplete()) {
            uploadNow();
        }
    }

    @Override
    public boolean isWorking() {
        return delegate.isWorking();
    }

    @Override
    public HashMap<UploadParams, UploadDataTask> getUploadTasks() {
        return runningTasks;
    }

    /**
     * Posts MSG_UPLOAD_TIMEOUT_FIX_REC, so onTimeout runs on the upload thread; a copy already
     * pending is dropped first.
     */
    @Override
    public void cancelUpload() {
        handler.removeMessages(MSG_UPLOAD_TIMEOUT_FIX_REC);
        Message timeoutMsg = handler
                .obtainMessage(MSG_UPLOAD_TIMEOUT_FIX_REC);
        handler.sendMessage(timeoutMsg);
    }

    /**
     * The once-a-day check. It needs task bit 8, a fix date that is set and differs from today,
     * network, and the gdpr setting equal to 1. Example: fixDate equal to today gives false, so
     * nothing more happens until the date changes.
     */
    @Override
    public boolean isUploading() {
        return uploadConfigInfo.isEnabled()
                && !TextUtils.isEmpty(uploadConfigInfo.getTEyeId())
                && ((uploadConfigInfo.getTaskFlag() & 8) != 0)
                && uploadConfigInfo.getFixDate() != null
                && !uploadConfigInfo.getFixDate().equals(TimeUtil.getToday())
                && networkAvailable
                && Settings.Global.getInt(context.getContentResolver(),"gdpr_user_action",1) == 1;
    }

    // Check if there is necessary to upload the fixed record once a day.
    @Override
    public boolean isCharging() {
        AppLogger.info(TAG, "[uploadFixedRecIfNeed] fixDate="
                + uploadConfigInfo.getFixDate() + ", toDay="
                + TimeUtil.getToday());
        // Only server-config mode reaches the delegate.
        if (isUploading() && !useLocalConfig) {
            return delegate.isCharging();
        }
        return false;
    }

    /**
     * Runs the delegate, then reposts intervalRunnable after the record's interval. For example,
     * 300 seconds becomes 300000 ms, so the loop continues until cancelIntervalJob removes it.
     */
    @Override
    public void runInterval() {
        delegate.runInterval();
        handler.postDelayed(intervalRunnable, uploadConfigInfo.getIntervalSeconds() * 1000);
    }

    Runnable intervalRunnable = new Runnable() {
        @Override
        public void run() {
            AppLogger.info(TAG,"intervalRunnable..");
            runInterval();
        }
    };


    /**
     * Skips when offline or when a request is already in flight. The in-flight flag is set before
     * the async post, and a null id is requested first. The result arrives on the listener, where
     * what 0 is success and 1 failure.
     */
    private void requestConfigFromServer() {
        AppLogger.info(TAG, "[requestConfigFromServer]: productName=" + Build.PRODUCT);
        if (!NetworkHelper.isNetworkAvailable(context) || requestingConfig) {
            AppLogger.info(TAG, "[requestConfigFromServer]: No network or is requesting now!");
            return;
        }
        requestingConfig = true;
        if (uploadConfigInfo.getTEyeId() == null) {
            requestTeyeIdFromServer();
        }
        Bundle data = new Bundle();
        String packageName = context.getPackageName();
        data.putString("url", UrlProvider.getConfigUrl(context,packageName));
        NetworkHelper2.postServerConfig(
                context, new NetworkHelper2.ResultListener() {
                    @Override
                    public void onResult(Message msg) {
                        AppLogger.info(TAG, "[requestConfigFromServer]: onResult=" + msg.what);
                        switch (msg.what) {
                            case 0:
                                // Only a String payload counts as a config. serverConfigInit is
                                // set after the update, so the update still sees the first-fetch
                                // state.
                                if (msg.obj instanceof String) {
                                    updateConfigFromServer((String)msg.obj);
                                    serverConfigInit = true;
                                }
                                break;

                            case 1:
                                break;
                        }
                        requestingConfig = false;
                    }
                },
                0, 1, data);
    }

    /**
     * Takes the old enabled state, policy and task bits, then parses and saves only when parsing
     * reached the enabled field. The scheduler starts or stops when the enabled state changed or
     * on the first fetch. Any change to policy, tasks or enabled re-arms the interval job.
     * Example: old policy 0x3, new 0x7 triggers uploadNow.
     */
    private void updateConfigFromServer(String jsonStr) {
        AppLogger.info(TAG, "[updateConfigFromServer]: jsonStr =" + jsonStr);
        boolean oldStatus = uploadConfigInfo.isEnabled();
        int oldUpPolicy = uploadConfigInfo.getUploadFlag();
        int oldUpTasks = uploadConfigInfo.getTaskFlag();

        boolean result = parseConfigFromServer(jsonStr);
        if (intervalChanged) {
            uploadConfigInfo.setIntervalSeconds(intervalSeconds);
        }
        if (result) {
            uploadConfigInfo.save();
        }
        onCancel();
        AppLogger.info(TAG, "[updateConfigFromServer]: onConfigFromServerUpdate (mDatahubStateCallback != null)=" + (callback != null));
        if (oldStatus != uploadConfigInfo.isEnabled() || !serverConfigInit) {
            AppLogger.info(TAG, "[updateConfigFromServer]: onConfigFromServerUpdate isServerConfigInit=" + serverConfigInit);
            if (uploadConfigInfo.isEnabled()) {
                IntervalScheduler.getInstance(context).start();
            } else {
                IntervalScheduler.getInstance(context).stop();
            }
        }
        // Reschedule if the upload policy changed
        if (oldUpPolicy != uploadConfigInfo.getUploadFlag()
                || oldUpTasks != uploadConfigInfo.getTaskFlag() || oldStatus != uploadConfigInfo.isEnabled()) {
            uploadNow();
        }

    }

    /**
     * Code 200 goes on to the data, 400 returns false without touching lastServerResponse, and any
     * other code is stored and logged with its msg field.
     */
    private boolean parseConfigFromServer(String jsonStr) {
        boolean result = false;
        try {
            JSONObject json = new JSONObject(jsonStr);
            int errorCode = json.getInt("code");
            if(errorCode == 200 || errorCode == 400){
                if(errorCode == 400){
                    AppLogger.info(TAG, "[parseConfigFromServer]no new config to update");
                    return false;
                }
                lastServerResponse = jsonStr;
            }else{
                lastServerResponse = jsonStr;
                String errorMsg = json.getString("msg");
                AppLogger.info(TAG, "[parseConfigFromServer]errorCode=" + errorCode + ", errorMsg=" + errorMsg);
                return false;
            }
            json = json.getJSONObject("data");
            String datahubStat = json.getString("datahub");
            // Any value other than "on" disables.
            boolean isEnable = "on".equals(datahubStat) ? true : false;
            uploadConfigInfo.setEnabled(isEnable);
            // Mirrors the state into the datahub_enabled global setting only in server-config
            // mode. If that write throws, the catch leaves result false, so the in-memory enabled
            // state is not saved.
            if(!DeviceConfig.getInstance(context).isUseLocalConfig()){
                if (isEnable) {
                    Settings.Global.putInt(context.getContentResolver(), "datahub_enabled", 1);
                } else {
                    Settings.Global.putInt(context.getContentResolver(), "datahub_enabled", 0);
                }
            }
            // The enabled state is stored, later parse errors keep the result
            result = true;
            int uploadFlag = json.getInt("upload_policy_flag");
            // In local mode bit 8 is forced on, so isUploadEnabled does not depend on the server.
            // Example: 0x3 becomes 0xB.
            if (useLocalConfig) {
                uploadFlag = (uploadFlag | 8 );
            }
            uploadConfigInfo.setUploadFlag(uploadFlag);
            configVersion = json.getString("configVersion");
            // update Event Id Black List
            JSONArray blackPattern = json.getJSONArray("blackListEventId");
            int length = blackPattern.length();
            // An empty array leaves the current list untouched.
            if (length > 0) {
                AppLogger.debug("updating eventId black list, num:" + length);
                eventIdBlackList.clear();
                for (int i = 0; i < length; i++) {
                    eventIdBlackList.add(blackPattern.getString(i));
                }
            }

        } catch (Exception e) {
            AppLogger.error(TAG, e.toString());
        }
        return result;
    }

    /**
     * Cancels whichever timer is in use: the handler runnable, or the JobScheduler job with id
     * MSG_TRIGGER_INTERVAL.
     */
    private void cancelIntervalJob() {
        if (TimerUtil.useHandlerTimer()) {
            try {
                handler.removeCallbacks(intervalRunnable);
            } catch (Exception e) {
                AppLogger.error(TAG, e.toString());
            }
        } else {
            if (JobSchedulerUtils.isJobPending(context, MSG_TRIGGER_INTERVAL)) {
                JobSchedulerUtils.cancelJob(context, MSG_TRIGGER_INTERVAL);
            }
        }
    }

    /**
     * Removing first merges repeated requests into one pending config fetch, timed by the latest
     * delay.
     */
    @Override
    public void requestConfigDelayed(int delayTime) {
        handler.removeMessages(MSG_REQUEST_CONFIG_FROM_SERVER);
        Message msg = handler.obtainMessage(MSG_REQUEST_CONFIG_FROM_SERVER);
        handler.sendMessageDelayed(msg, delayTime);
    }

    /**
     * Acts only when the stored id is empty. In local mode any DeviceConfig value other than the
     * empty string is taken, including null; otherwise the value comes from DataProvider.b. A
     * usable id is saved and copied to the "teyeId" preferences. If the id is still empty, and
     * always in server mode, it is fetched over the network.
     */
    private void requestTeyeIdFromServer() {
        AppLogger.info(TAG, "[getTEyeIdFromServer]: getTEyeIdFromServer start");
        if (TextUtils.isEmpty(uploadConfigInfo.getTEyeId())) {
            String teyeId = null;
            if (useLocalConfig) {
                if (!"".equalsIgnoreCase(DeviceConfig.getInstance(context).getLocalTeyeId())) {
                    teyeId = DeviceConfig.getInstance(context).getLocalTeyeId();
                }else{
                    teyeId =   DataProvider.b(context);
                }
                AppLogger.info(TAG, "[getTEyeIdFromServer]: teyeId=" + teyeId);
                if (!TextUtils.isEmpty(teyeId)) {
                    uploadConfigInfo.setTEyeId(teyeId);
                    uploadConfigInfo.save();
                    teyeIdInit = true;
                    try {
                        SharedPreferences sp = context.getSharedPreferences("teyeId", context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("teyeId", teyeId);
                        editor.apply();
                    } catch (Exception e) {
                        AppLogger.error(TAG, "[getTEyeIdFromServer]: getSharedPreferences failed:", e);
                    }
                }
            }
            if (TextUtils.isEmpty(teyeId)) {
                NetworkHelper2.postJsonInfoRequest(
                        context, new NetworkHelper2.ResultListener() {
                            @Override
                            public void onResult(Message msg) {
                                AppLogger.info(TAG,
                                        "[getTEyeIdFromServer]: getTEyeIdFromServer  onResult what="
                                                + msg.what);
                                switch (msg.what) {
                                    case 0:
                                        if (msg.obj instanceof String) {
                                            AppLogger.info(TAG,
                                                    "[getTEyeIdFromServer]: getTEyeIdFromServer success msg="
                                                            + msg.obj);
                                            String teyeId = NetworkHelper2
                                                    .parseTeyeId(((String)msg.obj));
                                            // On success the id is saved, copied to preferences in
                                            // local mode only, and uploadNow re-arms the interval
                                            // job.
                                            if (!TextUtils.isEmpty(teyeId)) {
                                                uploadConfigInfo.setTEyeId(teyeId);
                                                uploadConfigInfo.save();
                                                teyeIdInit = true;
                                                if (useLocalConfig) {
                                                    try {
                                                        SharedPreferences sp = context.getSharedPreferences("teyeId", context.MODE_PRIVATE);
                                                        SharedPreferences.Editor editor = sp.edit();
                                                        editor.putString("teyeId", teyeId);
                                                        editor.apply();
                                                    } catch (Exception e) {
                                                        AppLogger.error(TAG, "[getTEyeIdFromServer]: getSharedPreferences failed:", e);
                                                    }
                                                }
                                                uploadNow();
                                            }
                                        }
                                        break;

                                    case 1:
                                        AppLogger.info(TAG,
                                                "[getTEyeIdFromServer]: getTEyeIdFromServer failed");
                                        break;
                                }
                            }
                        },
                        0, 1, UrlProvider.getTeyeIdUrl(), null);
            }
        }
    }

    /**
     * Returns the end id for a batch starting at the unload index, or -1 when there is nothing to
     * send.
     */
    private long computeEndRecordId(long lastUnUploadDataIndex) {
        int maxCount = uploadConfigInfo.getMaxCount();
        long newest = DataHubHelper.getNewestRecordId(context);
        long endRecordId = -1;
        if((uploadConfigInfo.getUploadFlag() & 1) != 0 && maxCount > 0){
            if(newest >= lastUnUploadDataIndex + maxCount){
                // Rounds the range down to a whole number of batches of maxCount records past the
                // start, so each upload holds a multiple of maxCount. Example: start 100, newest
                // 357, maxCount 50 gives 100 + (257 / 50) * 50 = 350. A maxCount of zero never
                // reaches this branch, since the outer condition requires a positive batch size.
                endRecordId = lastUnUploadDataIndex + ((newest - lastUnUploadDataIndex)/ maxCount )*maxCount;
                AppLogger.info(TAG,
                        "[computeEndRecordId] endRecordId=" + endRecordId);
                return endRecordId;
            }
        }
        AppLogger.info(TAG,
                "[computeEndRecordId] newest=" + newest + ", lastUnUploadDataIndex=" + lastUnUploadDataIndex);
        // No records, or newest equal to the start (except when newest is 1), means nothing to
        // send. The result stays -1 and, in server mode, the delegate hears onNetworkChanged.
        if (newest == -1 || newest == 0 || (newest != 1 && newest == lastUnUploadDataIndex)) {
            if (!useLocalConfig) {
                onNetworkChanged();
            }
        } else {
            // Example: start 100, newest 120 gives 121. A newest of 1 gives start + 1, for example
            // start 0 gives 1.
            endRecordId = newest == 1 ? lastUnUploadDataIndex + 1 : newest + 1;
        }
        return endRecordId;
    }

    /**
     * Caps the backlog at maxFailTimes × maxCount records. Example: 3 × 50 = 150. An insert id of
     * 400 with unload index 200 deletes records 200 to 350, moves both indexes to 350, clears the
     * upload cache directory and returns 350. One call moves by only one cap, so a gap larger than
     * two caps is still over the cap afterwards.
     */
    private long deleteOverflowDataIfNeed(long newInsertId, long unloadIndex) {
        AppLogger.info(TAG, "[deleteOverflowDataIfNeed],newInsertId:" + newInsertId + " unloadIndex:" + unloadIndex);
        int maxBlockNum = uploadConfigInfo.getMaxFailTimes()
                * uploadConfigInfo.getMaxCount();
        if (newInsertId - unloadIndex > maxBlockNum) {
            AppLogger.info(TAG, "[deleteOverflowDataIfNeed],newInsertId - unloadIndex > " + maxBlockNum + ", now start to delete these overflow data...");
            DataHubHelper.deleteRecords(context, unloadIndex, unloadIndex
                    + maxBlockNum);
            uploadConfigInfo.setUnloadIndex(unloadIndex + maxBlockNum);
            uploadConfigInfo.setLastQueryIndex(unloadIndex + maxBlockNum);
            uploadConfigInfo.save();
            FileUtils.deleteFile(FileUtils.getUploadCacheDir(context));
            unloadIndex = unloadIndex + maxBlockNum;
        }
        return unloadIndex;
    }

    /**
     * Runs on UPLOAD_START. A task already tracked is reported as failure code 1, a new task goes
     * to the delegate, and a non-task object becomes onTaskFailed(0, null), which returns at once
     * because null is untracked.
     */
    private void handleUploadTask(Object obj) {
        if (obj instanceof UploadParams2) {
            UploadParams2 task = (UploadParams2)obj;
            if (isTaskTracked(task)) {
                onTaskFailed(1, task);
            } else {
                scheduleNewTask(task);
            }
        } else {
            onTaskFailed(0, null);
        }
    }

    private void requestUploadNewTask(UploadParams2 task) {
        dispatchUploadTask(task, 0);
    }

    /**
     * Under the lock it needs isSyncing and no running task. With a null task it builds a "record"
     * batch from the unload index to computeEndRecordId, dated today. A given task is posted only
     * if its type is "record". The UPLOAD_START message is delayed by delay milliseconds.
     */
    private void dispatchUploadTask(UploadParams2 task, int delay) {
        AppLogger.info(TAG,
                "[handleOnRequestUploadNewTask]: delayMs=" + delay + ", isServerConfigInit="
                        + serverConfigInit + ", mIsTeyeIdInit=" + teyeIdInit);
        synchronized (lock) {
            if (!isSyncing() || !isIdleForUpload()) {
                return;
            }
            if (task == null) {
                // The counter is cleared each time a fresh batch is built, even when the batch is
                // then abandoned.
                TaskCounter.getInstance(context).clear();
                long lastUnUploadDataIndex = uploadConfigInfo.getUnloadIndex();
                long lastSequence = uploadConfigInfo.getLastQueryIndex();
                long endId = computeEndRecordId(lastUnUploadDataIndex);
                // endId of -1 or 0, or a start not below the end, means no batch.
                if (endId <= 0 || lastUnUploadDataIndex >= endId) {
                    AppLogger.info(TAG,
                            "[handleOnRequestUploadNewTask] endRecordId=0 or lastUnUploadDataIndex >= endRecordId, return!!");
                    return;
                }
                task = new UploadParams.Builder().setType("record").setStartId(lastUnUploadDataIndex)
                        .setLastSequence(lastSequence)
                        .setEndId(endId).setDate(TimeUtil.getToday()).setUrl(UrlProvider.getBaseUrl()).build();
            } else if (!"record".equals(task.getType())) {
                return;
            }
            Message msg = handler.obtainMessage(UPLOAD_START);
            msg.obj = task;
            handler.sendMessageDelayed(msg, delay);
        }
    }

    @Override
    public boolean isTeyeIdInit() {
        return teyeIdInit;
    }

    /**
     * Needs a non-empty id, task bit 1 and network.
     */
    @Override
    public boolean hasLocalTask() {
        return !TextUtils.isEmpty(uploadConfigInfo.getTEyeId())
                && ((uploadConfigInfo.getTaskFlag() & 1)
                != 0) && NetworkHelper.isNetworkAvailable(context);
    }

    @Override
    public boolean isAllowedToUpload() {
        // Needs local config loaded, enabled, and upload-policy bit 4.
        return localConfigInit && uploadConfigInfo.isEnabled()
                && ((uploadConfigInfo.getUploadFlag() & 4) != 0);
    }

    @Override
    public boolean isBusy() {
        // Same bit 4 test, but only checked for null: no enabled or init check.
        return uploadConfigInfo != null
                && ((uploadConfigInfo.getUploadFlag() & 4) != 0);
    }

    @Override
    public RecordStore getRecordStore() {
        return configStore;
    }

    @Override
    public void requestConfigNow() {
        requestConfigDelayed(0);
    }

    /**
     * Loads the config once, on the first call, then hands the start to the delegate.
     */
    @Override
    public void startUpload() {
        if (!localConfigInit) {
            initConfig();
            localConfigInit = true;
        }
        delegate.startUpload();
    }

    /**
     * Does not upload itself. It cancels the interval job and, only while the delegate is working
     * and the screen is on, re-arms it. With the handler timer the first run comes after 30
     * seconds and runInterval then uses the configured interval; the JobScheduler path uses the
     * configured interval from the start.
     */
    @Override
    public void uploadNow() {
        cancelIntervalJob();
        if(isWorking() && screenOn){
            AppLogger.info(TAG, "[schedulerIntervalJobIfNeed]");
            if (TimerUtil.useHandlerTimer()) {
                handler.postDelayed(intervalRunnable, 30*1000);
            } else {
                JobSchedulerUtils.scheduleJob(context, MSG_TRIGGER_INTERVAL,
                        uploadConfigInfo.getIntervalSeconds());
            }
        }
    }

    @Override
    public void registerListener(ResultListener listener) {
        // Holds a single listener; a later call replaces it, and null turns callbacks off.
        callback = listener;
    }

    @Override
    public void flushPendingUploads() {
        // Debounces: each call pushes the expect-time update one minute further out.
        handler.removeMessages(MSG_UPDATE_EXPECTTIME);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_EXPECTTIME, 60 * 1000);
    }

    /**
     * Ignores untracked tasks. The failure count for the batch start comes from DataHubHelper.
     * Once it reaches maxFailTimes, the batch's records are deleted and the unload index moves to
     * the batch end. Example: with maxFailTimes 3, the third failure drops the batch.
     */
    @Override
    public void onTaskFailed(int errorCode, UploadParams2 task) {
        AppLogger.info(TAG, "[handleTaskFailed]: ");
        if (!isTaskTracked(task)) {
            return;
        }
        if (callback != null) {
            callback.onUploadFailed(errorCode, task);
        }

        UploadParams params = (UploadParams)task;
        UploadDataTask uploadTask = runningTasks.get(params);
        int failedTime = DataHubHelper.getFailedTimes(context,
                params.getStart(), uploadTask.getFlags(), -1);
        AppLogger.info(TAG, "[handleTaskFailed]: failedTime=" + failedTime);
        if (failedTime >= uploadConfigInfo.getMaxFailTimes()) {
            AppLogger.error(TAG,
                    "[handleTaskFailed]: failed more time, drop the data  start="
                            + params.getStart() + ", end=" + params.getEnd());
            long oldUnload = params.getEnd();
            DataHubHelper.deleteRecords(context, params.getStart(),
                    params.getEnd());
            // The upload file is kept when BuildConfig.KEEP_UPLOAD_FILE is set.
            if (!BuildConfig.KEEP_UPLOAD_FILE) {
                FileUtils.deleteFile(uploadTask.getUploadParams().getPath());
            }
            uploadConfigInfo.setUnloadIndex(oldUnload);
        }
        // restore next upload time
        uploadConfigInfo.setNextUploadTime(System.currentTimeMillis()
                + uploadConfigInfo.getRetryInterval());
        // Moves past the batch even when the records stay: the unload index then keeps the start
        // while the last query index points at the end.
        uploadConfigInfo.setLastQueryIndex(params.getEnd());
        uploadConfigInfo.save();

        delegate.onTaskFailed(errorCode, params);

        runningTasks.remove(task);
        // Exceptions from stopping the task are swallowed so the failure path completes.
        try {
            uploadTask.stopUpload();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCancel() {
        delegate.onCancel();
    }

    @Override
    public boolean isServerConfigInit() {
        return serverConfigInit;
    }

    @Override
    public EventHandler getEventHandler() {
        return stateCallback;
    }

    /**
     * For a tracked task it reports success, records the upload with its size as JSON, deletes the
     * sent range, and moves both indexes to the batch end before telling the delegate and dropping
     * the task.
     */
    @Override
    public void onTaskCompleted(UploadParams2 task) {
        AppLogger.info(TAG, "[handleTaskSuccess]: ");
        if ((task instanceof UploadParams)
                && runningTasks.containsKey(task)) {
            UploadParams params = (UploadParams)task;
            UploadDataTask uploadTask = runningTasks.get(params);
            if (callback != null) {
                callback.onUploadSuccess(task);
            }
            // Stays "" if building the JSON fails.
            String extraInfo = "";
            try {
                JSONObject jsonInfo = new JSONObject();
                jsonInfo.put("uploadSize", task.getSize());
                extraInfo = jsonInfo.toString();
            } catch (JSONException e) {
                AppLogger.error(TAG, e.toString());
            }
            DataHubHelper.recordUploadResult(context, params.getStart(),
                    params.getRecordCount(), uploadTask.getFlags(),
                    extraInfo);
            DataHubHelper.deleteRecords(context, params.getStart(),
                    params.getEnd());
            // restore next upload time
            uploadConfigInfo.setNextUploadTime(System.currentTimeMillis()
                    + uploadConfigInfo.getRetryInterval());
            long oldUnload = params.getEnd();

            uploadConfigInfo.setUnloadIndex(oldUnload);
            uploadConfigInfo.setLastQueryIndex(oldUnload);
            uploadConfigInfo.save();

            delegate.onTaskCompleted(task);

            AppLogger.info(TAG,
                    "[handleTaskSuccess]: update lastUnUploadDataIndex="
                            + oldUnload + ", size=" + task.getSize());
            runningTasks.remove(task);
            uploadTask.stopUpload();
        }
    }

    @Override
    public void onTimeout() {
        AppLogger.info(TAG, "[requestUploadFixedRec]: ");
        // Acts only in server mode with the once-a-day conditions met.
        if (!useLocalConfig && isUploading()) {
            delegate.onTimeout();
        }
    }

    /**
     * Local mode depends only on the config being loaded. Server mode also needs the user complete
     * and boot completed, which only onStop sets.
     */
    @Override
    public boolean isDeviceReady() {
        if (useLocalConfig) {
            return localConfigInit;
        }
        if (uploadConfigInfo.isUserComplete() && bootCompleted) {
            return true;
        } else {
            AppLogger.info(
                    TAG,
                    "[readyReceiveEvent] return false!! userComplete="
                            + uploadConfigInfo.isUserComplete()
                            + ", mIsBootCompeted=" + bootCompleted);
            return false;
        }

    }

    @Override
    public UploadRecord getUploadState() {
        return uploadConfigInfo;
    }

    /**
     * The interval job is cancelled before the new state is stored and the delegate is told.
     */
    private void handleScreenChanged(boolean screenOn) {
        AppLogger
                .info(TAG, "[handleScreenChanged]: screenOn=" + screenOn);
        cancelIntervalJob();
        this.screenOn = screenOn;
        delegate.onScreenChanged(screenOn);
    }

    /**
     * Returns null when the record is missing. A null id with a local id equal to "" triggers a
     * config request, which also fetches the id; a null local id does not.
     */
    @Override
    public String getTEyeId(){
        String teyeId = null;
        if(uploadConfigInfo!=null) {
            AppLogger.info(TAG, "[getTEyeId]: id =" + uploadConfigInfo.getTEyeId());
            teyeId = uploadConfigInfo.getTEyeId();
        }else{
            AppLogger.info(TAG, "[getTEyeId]:  mUploadConfigInfo = null!!!");
        }
        if(teyeId == null && "".equalsIgnoreCase(DeviceConfig.getInstance(context).getLocalTeyeId())){
            requestConfigNow();
        }
        return teyeId;
    }

    @Override
    public boolean isUploadEnabled() {
        // Needs local config loaded, enabled, and upload-policy bit 8, which local mode forces on.
        return localConfigInit && uploadConfigInfo.isEnabled()
                && ((uploadConfigInfo.getUploadFlag() & 8) != 0);
    }

    @Override
    public void scheduleNewTask(UploadParams2 task) {
        delegate.scheduleNewTask(task);
    }

    @Override
    public void resumeUploadIfIdle() {
        delegate.resumeUploadIfIdle();
    }

    /**
     * Called for each stored event. It checks when a batch should start and trims the backlog
     * first.
     */
    public void onInsertEvent(long lastInsertId, int eventId) {
        if (lastInsertId <= 0) {
            return;
        }
        if (!localConfigInit || !serverConfigInit || !isDeviceReady()) {
            return;
        }
        int maxCount = uploadConfigInfo.getMaxCount();
        long unloadIndex = uploadConfigInfo.getUnloadIndex();
        // eventId 0 is ignored after the guards, before any trimming.
        if (eventId == 0) {
            return;
        }
        // Drop the oldest data when more than the maximum backup is pending
        unloadIndex = deleteOverflowDataIfNeed(lastInsertId, unloadIndex);
        int uploadFlag = uploadConfigInfo.getUploadFlag();
        AppLogger.info(TAG, "[onInsertEvent]: maxCount=" + maxCount
                + ", unloadIndex=" + unloadIndex + ", isIdleForUploadTask="
                + isIdleForUpload() + ", uploadFlag="
                + Integer.toHexString(uploadFlag));
        // maxCount > 0 keeps the modulo below from dividing by zero. A trigger needs an unload
        // index above 0 and no running task.
        if ((maxCount > 0 && unloadIndex > 0) && isIdleForUpload()) {
            // Under bit 1, a trigger comes when the gap since the unload index is a whole multiple
            // of maxCount, or when a set force-upload time has passed. Bit 0x100 triggers on any
            // insert past the unload index. Example: maxCount 50, unload index 100: id 150
            // triggers, 149 does not.
            if (((uploadFlag & 1) != 0)
                    && ((lastInsertId > unloadIndex
                    && (lastInsertId - unloadIndex) % maxCount == 0)
                    || (uploadConfigInfo.getForceUploadTime() != 0
                    && System.currentTimeMillis() > uploadConfigInfo
                    .getForceUploadTime()))
                    || (((uploadFlag & 0x100) != 0) && (lastInsertId >= unloadIndex
                    + 1))) {
                stateCallback.onUploadRequested();
            }
        }
        if (!useLocalConfig) {
            if(isIdleForUpload()){
                // In server mode, idle inserts also consult the delegate through canUpload; the
                // result is unused.
                canUpload();
            }
        }
    }

    @Override
    public void onResume() {
        // Resume events are dropped until isDeviceReady holds.
        if (!isDeviceReady()) {
            return;
        }
        delegate.onResume();
    }

    /**
     * The delegate is told first, then each running task is stopped and removed, and the looper is
     * quit last so no queued message runs afterwards.
     */
    @Override
    public void onDestroy() {
        delegate.onDestroy();
        AppLogger.info(TAG, "[handleOnStop]:");
        if (runningTasks != null && runningTasks.size() > 0) {
            for (UploadParams task : runningTasks.keySet()) {
                UploadDataTask uploadTask = runningTasks.get(task);
                uploadTask.stopUpload();
                runningTasks.remove(task);
            }
        }
        handler.getLooper().quit();
    }

    /**
     * Despite the name, this is the upload thread's handler, not the main thread's.
     */
    @Override
    public Handler getMainHandler() {
        return handler;
    }

    /**
     * Runs on uploadThread. Returning false for unknown codes lets Handler's own handleMessage see
     * them.
     */
    Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            AppLogger.info(TAG, "[UploadCallback] msg.what : " + msg.what);
            switch (msg.what) {
                case MSG_START:
                    startUpload();
                    break;

                case UPLOAD_START:
                    handleUploadTask(msg.obj);
                    break;


                case TASK_SUCCESS:
                    AppLogger.info(TAG, "MSG_UPLOAD_TASK_SUCCESS success!!");
                    // A null or untracked task is only logged; no indexes change.
                    UploadParams2 task = (UploadParams2) msg.obj;
                    if (task != null && isTaskTracked(task)) {
                        onTaskCompleted(task);
                    } else {
                        AppLogger.warn("upload success, but no UploadParams...WTF!");
                    }
                    break;

                case MSG_UPLOAD_TASK_FAILED:
                    // arg1 carries the error code passed on to onTaskFailed.
                    int errorCode = msg.arg1;
                    task = (UploadParams2) msg.obj;
                    AppLogger.info(TAG, "MSG_UPLOAD_TASK_FAILED failed!! path="
                            + task.getPath());
                    onTaskFailed(errorCode, task);
                    break;

                case MSG_TRIGGER_INTERVAL:
                    break;

                case MSG_TRIGGER_NEW_UPLOAD_TASK:
                    requestUploadNewTask(null);
                    break;


                case MSG_REQUEST_CONFIG_FROM_SERVER:
                    requestConfigFromServer();
                    break;

                case MSG_UPLOAD_TIMEOUT_FIX_REC:
                    onTimeout();
                    break;

                case UPLOAD_SCREEN_CHANGED:
                    Object obj = msg.obj;
                    // The type check guards the unboxing against a wrong object.
                    if(obj instanceof Boolean){
                        boolean screenOn = ((Boolean)obj).booleanValue();
                        handleScreenChanged(screenOn);
                    }
                    break;
                case UPLOAD_PACKAGE_CHANGED:
                    String packageName = (String)msg.obj;
                    onPackageChanged(packageName);
                    break;

                case MSG_RESUME_UPLOAD_IF_IDLE:
                    resumeUploadIfIdle();
                    break;

                case TRANSFORM_DATA_SUCCESS:
                    task = (UploadParams2) msg.obj;
                    handleTransformDataSuccess(task);
                    break;

                case MSG_RESUME:
                    onResume();
                    break;
                case MSG_UPDATE_CONFIG_FROM_SERVER:
                    String json = (String)msg.obj;
                    updateConfigFromServer(json);
                    break;
                case MSG_STOP:
                    onStop();
                    break;
                case MSG_UPDATE_EXPECTTIME:
                    updateExpectTime();
                    break;

                case MSG_DESTROY:
                    onDestroy();
                    break;


                default:
                    return false;
            }
            return true;
        }
    };

    /**
     * After data transformation, records the batch end as the last query index. The unload index
     * waits for onTaskCompleted or a dropped batch.
     */
    private void handleTransformDataSuccess(UploadParams2 params) {
        if (!isTaskTracked(params)) {
            return;
        }
        long lastQueryIndex = params.getEnd();
        uploadConfigInfo.setLastQueryIndex(lastQueryIndex);
        uploadConfigInfo.save();
        AppLogger.info(TAG,
                "[handleTransformDataSuccess] lastQueryIndex=" + lastQueryIndex);
    }

    /**
     * Left empty; screen changes come in through stateCallback and handleScreenChanged.
     */
    @Override
    public void onScreenChanged(boolean screenOn) {

    }

    @Override
    public void onPackageChanged(String packageName) {
        // Package changes reach the delegate only in server mode.
        if (!useLocalConfig) {
            delegate.onPackageChanged(packageName);
        }
    }

    /**
     * Also called by computeEndRecordId when there is nothing to upload.
     */
    @Override
    public void onNetworkChanged() {
        delegate.onNetworkChanged();
    }
}
