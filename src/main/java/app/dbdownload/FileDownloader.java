package app.dbdownload;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Resumable download of one file over HTTP in up to threadCount equal blocks (DownloadThread each). The
 * constructor asks the server for the length; url is then the name of the file at the download
 * URL and file the target in addedDir. Each block's progress is kept in prefs, so an interrupted
 * download resumes where its blocks stopped.
 */
public class FileDownloader {
    protected final Context context;
    protected String url;
    protected File file;
    private final URL downloadUrl;
    private int threadCount;
    private final int fileSize;
    private final int blockSize;
    private final SharedPreferences progress;
    private int downloadedSize;

    public FileDownloader(Context context, String url, File addedDir, int threadCount) throws Exception {
        this.context = context;
        this.downloadUrl = new URL(url);
        this.threadCount = threadCount;
        HttpURLConnection conn = (HttpURLConnection) downloadUrl.openConnection();
        try {
            conn.setConnectTimeout(30000);
            conn.setRequestMethod("HEAD");
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK || conn.getContentLength() <= 0) {
                throw new IOException("server answered " + conn.getResponseCode() + " for " + url);
            }
            fileSize = conn.getContentLength();
        } finally {
            conn.disconnect();
        }
        // DownloadThread checks each block for its full size, so the blocks are made equal.
        while (fileSize % this.threadCount != 0) {
            this.threadCount--;
        }
        blockSize = fileSize / this.threadCount;
        String path = downloadUrl.getPath();
        this.url = path.substring(path.lastIndexOf('/') + 1);
        addedDir.mkdirs();
        this.file = new File(addedDir, this.url);
        this.progress = context.getSharedPreferences("db_download_progress", Context.MODE_PRIVATE);
    }

    public int download(DownloadListener listener) throws Exception {
        File part = new File(file.getPath() + ".part");
        try (RandomAccessFile out = new RandomAccessFile(part, "rwd")) {
            out.setLength(fileSize);
        }
        DownloadThread[] threads = new DownloadThread[threadCount];
        for (int i = 0; i < threadCount; i++) {
            int done = progress.getInt(key(i + 1), 0);
            downloadedSize += done;
            threads[i] = new DownloadThread(this, downloadUrl, part, blockSize, done, i + 1, true);
            threads[i].start();
        }
        boolean finished = false;
        while (!finished) {
            finished = true;
            for (DownloadThread thread : threads) {
                thread.join(1000);
                if (thread.isAlive()) {
                    finished = false;
                } else if (thread.getDownloaded() == -1) {
                    throw new IOException("download of " + url + " broke off");
                }
            }
            if (listener != null) {
                listener.onProgress(downloadedSize);
            }
        }
        for (int i = 1; i <= threadCount; i++) {
            progress.edit().remove(key(i)).apply();
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot move " + part);
        }
        return downloadedSize;
    }

    private String key(int threadIndex) {
        return downloadUrl + "#" + threadIndex;
    }

    synchronized void addDownloadedSize(int size) {
        downloadedSize += size;
    }

    void updateThreadProgress(int threadIndex, int downloaded) {
        progress.edit().putInt(key(threadIndex), downloaded).apply();
    }
}
