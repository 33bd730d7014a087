package junk.base;

/**
 * Progress of a scan task: what (2 task done, 16 item in category arg1, 64 item found), two
 * values and the item.
 */
public interface ProgressListener {
    void onProgress(int what, int arg1, int arg2, Object obj);
}
