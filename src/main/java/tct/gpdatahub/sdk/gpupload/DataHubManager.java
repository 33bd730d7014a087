/*
 * Contract for the upload manager used by the local service and the device controller. It exposes
 * an EventHandler for lifecycle, insert, screen, connectivity, pause and upload-request events. It
 * also offers state queries that gate uploading, triggers for config requests and uploads, and
 * access to the record store, upload state and in-flight tasks. A registered ResultListener is
 * told of each upload's success or failure.
 */
package tct.gpdatahub.sdk.gpupload;

import android.os.Handler;

import java.util.HashMap;

import app.net.RecordStore;
import app.net.UploadRecord;

import model.UploadParams2;

import upload.UploadDataTask;
import tct.gpdatahub.sdk.gpupload.upload.UploadParams;

public interface DataHubManager {
    DataHubManager.EventHandler getEventHandler();
    public interface EventHandler {
        void onStart();
        void onInsertEvent(long id, int insertType);
        void onScreenStateChanged(boolean screenOn);
        void onUploadRequestedDelayed(int delayMs);
        void onUploadRequested();
        void onConnectivityChanged(String action);
        void onActivityPaused(String pkgName);
    }

    /**
     * Tasks currently known to the manager, keyed by their params. GpDeviceController adds each
     * task it starts to this map.
     */
    HashMap<UploadParams, UploadDataTask> getUploadTasks();
    String getTEyeId();
    boolean isServerConfigInit();
    boolean isSyncing();
    boolean isTeyeIdInit();
    boolean isAllowedToUpload();
    boolean isIdleForUpload();
    boolean hasLocalTask();
    Handler getMainHandler();
    boolean isReady();
    /**
     * The delay is in milliseconds.
     */
    void requestConfigDelayed(int delayMs);
    RecordStore getRecordStore();
    void requestConfigNow();
    void uploadNow();
    void registerListener(ResultListener listener);
    void flushPendingUploads();
    boolean isUploading();
    boolean hasRecordsToUpload();
    boolean isBusy();
    boolean isUploadEnabled();
    UploadRecord getUploadState();
    boolean isDeviceReady();
    boolean isEnabled();
    void cancelUpload();

    /**
     * Receives the outcome of each upload with the params of that upload. The local service turns
     * these into broadcasts.
     */
    public interface ResultListener {
        void onUploadSuccess(UploadParams2 params);
        boolean onUploadFailed(int reason, UploadParams2 params);
    }
}
