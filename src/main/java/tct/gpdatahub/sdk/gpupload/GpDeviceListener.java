/*
 * Callbacks a device controller implements for the upload manager. They cover lifecycle hooks,
 * queries that gate uploading, the periodic tick, screen, network and package changes, task
 * results, and scheduling of new upload tasks.
 */
package tct.gpdatahub.sdk.gpupload;

import model.UploadParams2;

public interface GpDeviceListener {
    void initConfig();

    void onStop();

    void onResume();

    boolean isWorking();

    boolean canUpload();

    boolean isCharging();

    void runInterval();

    void startUpload();

    void onTaskCompleted(UploadParams2 baseParams);

    void onTaskFailed(int reason, UploadParams2 baseParams);

    void onCancel();

    void onTimeout();

    void scheduleNewTask(UploadParams2 baseParams);

    void onNetworkChanged();

    /**
     * @param is_on
     * true if the screen is on
     */
    void onScreenChanged(boolean is_on);

    void onPackageChanged(String pkgName);

    void resumeUploadIfIdle();

    void onDestroy();
}
