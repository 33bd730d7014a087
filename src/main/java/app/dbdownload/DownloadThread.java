/*
 * Downloads one block of a file over HTTP into the given local file and reports to a
 * FileDownloader. With resume set, the block is requested through a Range header and written at
 * its own offset; without it, the body is written from byte 0. Progress goes to
 * updateThreadProgress and addDownloadedSize. The result shows in finished, or in downloaded being
 * set to -1, for the owner to read.
 */
package app.dbdownload;

import app.util.DebugFlag;
import app.ui.FileCloser;
import util2.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http多线程断点下载
 *
 */
public class DownloadThread extends Thread {
	private static final String TAG = DownloadThread.class.getSimpleName();
	private File file;
	private URL url;
	private int blockSize;
	private boolean finished;
	private FileDownloader listener;
	private int threadIndex;
	/**
	 * Bytes of this block already written; set to -1 after any failure.
	 */
	private int downloaded;
	private boolean  resume;

	public DownloadThread(FileDownloader listener, URL url, File file, int blockSize,
						  int downloaded, int threadNumber, boolean resume) {
		finished = false;
		this.url = url;
		this.file = file;
		this.blockSize = blockSize;
		this.listener = listener;
		this.threadIndex = threadNumber;
		this.downloaded = downloaded;
		this.resume = resume;
		setName("download");
	}

	public long getDownloaded() {
		return this.downloaded;
	}

	public boolean isFinished() {
		return this.finished;
	}

	@Override
	public void run() {
			// A block that is already complete returns without opening a connection.
			if (this.downloaded >= this.blockSize) {
			return;
		}
		HttpURLConnection conn = null;
		InputStream inputstream = null;
		RandomAccessFile output = null;
		int lastDownloaded = 0;

		try {
			conn = (HttpURLConnection)this.url.openConnection();
			conn.setConnectTimeout(30000);
			conn.setRequestMethod("GET");
			int current = 0;
			if(resume){
				// threadIndex counts from 1. With blockSize 1000, index 2 and 300 bytes done, the
				// request is bytes=1300-1999 and writing starts at byte 1300.
				current = this.blockSize * ( this.threadIndex - 1 ) + this.downloaded;
				int lastIndex = this.blockSize * this.threadIndex -1;
				conn.setRequestProperty("Range", "bytes="+ current + "-" + lastIndex);
			}
			
			inputstream = conn.getInputStream();
			byte[] buffer = new byte[1024];
			int offset;
			if (DebugFlag.isDebug())
				Logger.debug(DbDownloader.TAG, "ThreadId %d  start download from position %d", threadIndex, current);

			// Mode rwd writes each chunk's content to storage synchronously, so bytes counted in
			// downloaded are on disk for a later resume.
			output = new RandomAccessFile(file,"rwd");
			output.seek(current);
			while ((offset = inputstream.read(buffer, 0, 1024)) != -1) {
				output.write(buffer, 0, offset);
				this.downloaded += offset;
				lastDownloaded++;
				// Per-thread progress is reported every ten reads, while the running total grows
				// on every read.
				if(lastDownloaded == 10){
					listener.updateThreadProgress(this.threadIndex, this.downloaded);
					lastDownloaded = 0;
				}
				listener.addDownloadedSize(offset);
			}
			// A body that is too short or too long reports this thread's progress as 0 and fails
			// the block.
			if(downloaded != this.blockSize){
				if (DebugFlag.isDebug()) Logger.error(DbDownloader.TAG, "下载数据库不完整");
				listener.updateThreadProgress(this.threadIndex, 0);
				throw new IOException("download file no complete error");
			}
			this.finished = true;
			listener.updateThreadProgress(this.threadIndex, this.downloaded);
			if (DebugFlag.isDebug()) Logger.info(DbDownloader.TAG, "下载完成");
		} catch (Exception e) {
			this.downloaded = -1;
			if (DebugFlag.isDebug()) Logger.error(DbDownloader.TAG, "ThreadId %d : %s", this.threadIndex, e);
		} finally {
			FileCloser.close(output);
			FileCloser.close(inputstream);
			if(conn != null ){
				conn.disconnect();
			}
		}
	}
}
