/*
 * Callback set for a junk scan: start, pause, cancel and finish signals, progress, path and item
 * updates, stage changes, and a final result carrying the found rows and size totals.
 */
package app.junk.report;

import app.junk.model.JunkGroupModel;

import java.util.List;

/**
 * 垃圾扫描 接口
 */
public interface JunkScanCallback {
    void onComplete();

    void onResult(boolean found, List<JunkGroupModel> result, long totalSize,
                  long recyclingSize, long advancedSize, long residueSize);

    void onSizeFound(long newFileSize);

    void onItemFound(long totalInvalid, String desc);

    void onPathChanged(String path);

    void onProgressUpdate(int type, long groupId);
    void onStart2();
    void onPause2();
    void onCancel();
    void onFinished();

    /**
     * 扫描阶段改变
     * @param stage
     */
    void onStageChanged(int stage);

}
