/*
 * Implements the file-delete ScanListener by adding every size passed to onSizeChanged into
 * totalBytes. It reports every path as skippable and a fixed count of 4, and its other callbacks
 * do nothing.
 */
package app.junk.bigfile;

import app.junk.filedelete.ScanListener;

public class ByteCounter implements ScanListener {
    private long totalBytes = 0;

    @Override
    public boolean shouldSkip(String path) {
        return true;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public void onStart(String currentDirectory) {

    }

    @Override
    public void onProgress(String currentDirectory) {

    }

    @Override
    public void onItemFound(String path) {

    }

    @Override
    public void onItemDeleted(String item) {

    }

    @Override
    public void onSizeChanged(long size) {
        totalBytes += size;
    }

    public void onFinish() {

    }

}
