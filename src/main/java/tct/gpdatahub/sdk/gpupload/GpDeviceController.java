/*
 * Device-side policy for the upload manager. It decides when to start uploads from the screen
 * state, server config, id initialisation and idle state, and it creates upload tasks for record
 * ranges. Methods with bodies read state from the DataHubManager and then call uploadNow or
 * requestConfigNow, or ask the manager's EventHandler for an upload. scheduleNewTask builds an
 * UploadDataTask for a valid "record" range, stores it in the manager's task map and starts it. It
 * does this under a lock so that two callers cannot both pass the idle check and start overlapping
 * tasks.
 */
package tct.gpdatahub.sdk.gpupload;

import android.content.Context;

import app.net.UploadRecord;

import util.AppLogger;
import util.ContextUtils;

import model.UploadParams2;

import upload.UploadDataTask;
import tct.gpdatahub.sdk.gpupload.upload.UploadParams;

public class GpDeviceController implements GpDeviceListener {
    private DataHubManager manager;
    protected Context context;

    private Object lock = new Object();
    private boolean paused = false;

    GpDeviceController(DataHubManager manager, Context context) {
        super();
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void initConfig() {
        int networkType = ContextUtils.getNetworkType(context);
        UploadRecord record = manager.getUploadState();
        // The record is reset when no network type is stored (-1), or when the current type is
        // known and differs from the stored one. For example, stored 1 and current 0 clears
        // needsUpload and stores 0; stored 1 and current -1 leaves the record as it is.
        if (record.getNetworkType() == -1 || (networkType != -1 && networkType != record.getNetworkType())) {
            record.setNeedsUpload(false);
            record.setNetworkType(networkType);
            record.save();
        }
    }

    @Override
    public void onStop() {
        // NOOP
    }

    @Override
    public boolean isWorking() {
        // NOOP
        return false;
    }

    @Override
    public boolean canUpload() {
        return manager.isReady();
    }

    @Override
    public boolean isCharging() {
        // NOOP
        return false;
    }

    @Override
    public void onResume() {
        // NOOP
    }

    @Override
    public void runInterval() {
        AppLogger.info("GPDevice", "intervalRunnable..");
        // Uploads are requested only after both server config and id are initialised; otherwise
        // this tick asks for the config instead.
        if (manager.isServerConfigInit() && manager.isTeyeIdInit()) {
            if(manager.getEventHandler() != null) {
                manager.getEventHandler().onUploadRequested();
            }
        } else {
            manager.requestConfigNow();
        }
    }

    @Override
    public void startUpload()  {
        manager.uploadNow();
    }

    @Override
    public void onScreenChanged(boolean screenOn) {
        if (manager.isAllowedToUpload()) {
            // With the screen on, the upload runs at once. With it off, an upload is only
            // requested if the manager is idle, and nothing happens if uploading is not allowed.
            if (screenOn) {
                // Start immediately
                manager.uploadNow();
            } else {
                if (manager.isIdleForUpload()) {
                    if(manager.getEventHandler() != null) {
                        manager.getEventHandler().onUploadRequested();
                    }
                }
            }
        }
    }

    @Override
    public void onTaskCompleted(UploadParams2 baseParams) {
        // NOOP
    }

    @Override
    public void onTaskFailed(int reason, UploadParams2 baseParams) {
        // NOOP
    }

    @Override
    public void onCancel() {
        // NOOP
    }

    @Override
    public void onDestroy() {
        // NOOP
    }

    @Override
    public void onTimeout() {
        // NOOP
    }

    @Override
    public void onNetworkChanged() {
        // NOOP
    }

    @Override
    public void onPackageChanged(String packageName) {
        // NOOP
    }

    @Override
    public void scheduleNewTask(UploadParams2 baseParams) {
        AppLogger.info("GPDevice", "[scheduleNewTask] ");

        // Only UploadParams of type "record" are handled; any other params return without
        // scheduling.
        if (baseParams instanceof UploadParams) {
            if ("record".equals(baseParams.getType())) {
                // This is a cheap idle check made without the lock. It is repeated inside the lock
                // because another thread may start a task between the two checks.
                if (!manager.isIdleForUpload()) {
                    return;
                }

                synchronized (lock) {
                    AppLogger.info("GPDevice", "[scheduleNewTask]: isIdleForUploadTask=" + manager.isIdleForUpload());
                    if (!manager.isIdleForUpload()) {
                        return;
                    }

                    UploadParams params = (UploadParams) baseParams;
                    // Rejects unset ids (-1) and empty or inverted ranges. For example, startId 5
                    // with endId 5 returns here, while 5 to 9 goes on to create a task.
                    if (params.getStartId() == -1 || params.getEndId() == -1|| (params.getStartId() >= params.getEndId())) {
                        AppLogger.info("GPDevice", "[scheduleNewTask]: return! startId=" + params.getStartId() + ", endId=" + params.getEndId());
                        return;
                    }

                    UploadDataTask task = new UploadDataTask(context, baseParams, manager.getMainHandler());
                    // Transform and compression are enabled, encryption is disabled, and the task
                    // performs the upload itself.
                    task.setEnableTransform(true);
                    task.setEnableEncrypt(false);
                    task.setEnableCompress(true);
                    task.setEnableUploading(true);
                    // The task is recorded before start2 so the manager can see it while it runs.
                    // If the map is null, the task is created but never started.
                    if (manager.getUploadTasks() != null) {
                        manager.getUploadTasks().put(params, task);
                        task.start2();
                    }
                }
            }
        }
    }

    @Override
    public void resumeUploadIfIdle() {
        // An upload is requested only when uploading is enabled and the manager is idle, so an
        // upload already under way is not restarted.
        if (manager.isUploadEnabled()) {
            if (manager.isIdleForUpload()) {
                // Resume upload
                if(manager.getEventHandler() != null) {
                    manager.getEventHandler().onUploadRequested();
                }
            }
        }
    }
}
