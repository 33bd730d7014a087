/*
 * Callback contract for a scan: it receives start, per-path progress, size and item events, and
 * answers whether a path is skipped.
 */
package app.junk.filedelete;

public interface ScanListener {
    void onStart(String checkTarget);

    void onProgress(String path);

    boolean shouldSkip(String path);

    void onSizeChanged(long size);

    int getCount();

    void onItemFound(String path);

    void onItemDeleted(String path);
}
