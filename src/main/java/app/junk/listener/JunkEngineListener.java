package app.junk.listener;

import java.util.List;

import app.junk.model.JunkGroupModel;

/**
 * Events of a junk engine, delivered on the main thread.
 */
public interface JunkEngineListener {

    void onScanStart();

    void onScanProgress(int percent);

    void onJunkFound(JunkGroupModel item);

    /** The scan has ended (not called after a stop): every row found, their size and the ticked part. */
    void onScanEnd(List<JunkGroupModel> items, long totalSize, long checkedSize);

    void onCleanStart();

    /** Cleaning has ended: the bytes freed and the last path deleted (null when none). */
    void onCleanEnd(long freedSize, String lastPath);
}
