package app.dbdownload;

/**
 * Progress of a FileDownloader: the bytes downloaded so far.
 */
public interface DownloadListener {
    void onProgress(int size);
}
