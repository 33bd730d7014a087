/*
 * Implements GpUploadConfig in process by forwarding calls to a DataUploadManager and to the
 * EventHandler that manager supplies. Upload outcomes come back through the ResultListener
 * callbacks and go out as "tct.action.upload.result" broadcasts. These carry state 1 on success,
 * or state 0 plus a reason on failure, along with the params path. Construction creates the
 * manager, caches its handler and registers as listener, then starts: handler.onStart, a config
 * request delayed by 10 seconds, and a receiver for connectivity and screen on/off broadcasts that
 * relays them to the same handler. getInstance shares one instance per process.
 */
package tct.gpdatahub.sdk.gpupload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.RemoteException;

import util.AppLogger;

import aidl.GpUploadConfig;

import model.UploadParams2;

public class DataHubLocalManagerService implements GpUploadConfig,
        DataHubManager.ResultListener {

    private static final String TAG = "DataHubManagerService-Local";
    /**
     * Lazily created by getInstance and then reused for the life of the process.
     */
    private static DataHubLocalManagerService instance;
    private Context context;
    private boolean stopped = false;
    private DataHubManager manager;
    private IntentReceiver intentReceiver;
    /**
     * Fetched once in the constructor; every event forwarded by this class goes through this
     * cached handler.
     */
    private DataHubManager.EventHandler handler;

    public DataHubLocalManagerService(Context context) {
        super();
        this.context = context;
        manager = new DataUploadManager(context);
        handler = manager.getEventHandler();
        // The listener is registered before start so that results of uploads begun after start
        // reach onUploadSuccess and onUploadFailed.
        manager.registerListener(this);
        start();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Only the Context from
     * the first call is kept, and later contexts are ignored.
     */
    public synchronized static DataHubLocalManagerService getInstance(Context context) {
        if (instance == null) {
            instance = new DataHubLocalManagerService(context);
        }
        return instance;
    }

    private void start() {
        AppLogger.info(TAG, "[onStart]");
        if (manager != null) {
            handler.onStart();
            // Asks the server for the config in 10000 ms (10 seconds).
            manager.requestConfigDelayed(10000);
        }
        stopped = false;
        registerReceivers();
    }

    private void registerReceivers() {
        // Returns early if a receiver is already registered, so calling start again does not
        // register a second receiver for the same broadcasts.
        if (intentReceiver != null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        intentReceiver = new IntentReceiver();
        context.registerReceiver(intentReceiver, filter);
    }

    /**
     * Reports the manager's enabled state; the stopped flag is consulted only when there is no
     * manager.
     */
    public boolean isReady() {
        if (manager != null) {
            return manager.isEnabled();
        } else {
            return !stopped;
        }
    }

    public boolean isBusy() {
        if (manager != null) {
            return manager.isBusy();
        }
        return false;
    }

    public boolean hasRecordsToUpload() {
        if (manager != null) {
            return manager.hasRecordsToUpload();
        }
        return false;
    }

    public void triggerUpload() {
        if (manager != null) {
            handler.onUploadRequested();
        }
    }

    @Override
    public void onInsertEvent(long id, int insertType) {
        // Forwards the inserted record id and insert type to the event handler.
        AppLogger.info(TAG, "[onInsertEvent]: insertId=" + id + ", insertType=" + insertType);
        if (manager != null) {
            handler.onInsertEvent(id, insertType);
        }
    }

    @Override
    public String getTEyeId() {
        String id = null;
        AppLogger.info(TAG, "[getTEyeId]: enter");
        if (manager != null) {
            // The manager is queried once for the log and again for the returned value. Null is
            // returned when there is no manager.
            AppLogger.info(TAG, "[getTEyeId]: id =" + manager.getTEyeId());
            id = manager.getTEyeId();
        }
        return id;
    }

    @Override
    public void onActivityPaused(String pkgName) throws RemoteException {
        AppLogger.info(TAG, "[onActivityPaused]: pkgName=" + pkgName);
        if (manager != null) {
            handler.onActivityPaused(pkgName);
        }
    }

    @Override
    public IBinder asBinder() {
        // Returns null because this instance is not backed by a Binder; callers get it directly in
        // process.
        return null;
    }

    @Override
    public boolean onUploadFailed(int reason, UploadParams2 params) {
        AppLogger.info(TAG, "[onUploadFailed] ");

        Intent intent = new Intent("tct.action.upload.result");
        // State 0 marks a failure; the reason extra carries the failure code passed in by the
        // manager.
        intent.putExtra("state", 0);
        intent.putExtra("reason", reason);
        intent.putExtra("path", params.getPath());
        context.sendBroadcast(intent);
        return false;
    }

    @Override
    public void onUploadSuccess(UploadParams2 params) {
        AppLogger.info(TAG, "[onUploadSuccess] ");
        Intent intent = new Intent("tct.action.upload.result");
        // State 1 marks success; no reason extra is added.
        intent.putExtra("state", 1);
        intent.putExtra("path", params.getPath());
        context.sendBroadcast(intent);
    }

    /**
     * Relays the broadcasts registered in registerReceivers to the event handler. Screen on and
     * screen off become onScreenStateChanged(true) and onScreenStateChanged(false), and other
     * actions are ignored.
     */
    class IntentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLogger.info(TAG, "[onReceive]: action=" + action);
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    handler.onConnectivityChanged(action);
                    break;

                case Intent.ACTION_SCREEN_ON:
                    if (manager != null) {
                        handler.onScreenStateChanged(true);
                    }
                    break;

                case Intent.ACTION_SCREEN_OFF:
                    if (manager != null) {
                        handler.onScreenStateChanged(false);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
