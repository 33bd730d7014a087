/*
 * Finds reclaimable image thumbnails on external storage and reports them to the task listener as
 * one junk item that grows stage by stage. doScan checks a config switch and a white-list entry
 * loaded by loadRunningModels, then builds the item. It adds duplicate thumbnail rows through
 * findDuplicateThumbnails, lists the thumbnail directory with scanThumbnailDir, and walks the
 * thumbnail table in batches that collectJunk checks against the images table. Each stage that
 * finds files wraps the current item in a new bean and sends the old/new pair to the listener, so
 * later stages build on the latest bean. thumbnailFiles is filled by scanThumbnailDir and drained
 * while thumbnail rows are read, so what remains are files with no table row.
 */
package junk.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;
import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import app.ui.PathNormalizer;
import app.ui.ResourceUtils;

import app.whitelist.ResidualWhiteListManager;
import app.util.DebugFlag;
import appcontext.AppContextHolder;
import common.ConfigSwitch;
import files.DirectoryListings;
import cache.DirCache;
import processmodel.ProviderProcessModel;
import junk.base.ScanTaskContract;
import junk.base.ScanTaskResult;
import util2.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 扫描无用的缩略图
 *
 */

public class ObsoleteThumbnailScanner extends ScanTaskContract.BaseScanTask {

	private static final String logTag = "m";

	/**
	 * Columns read by collectJunk from the images table; values are looked up by column name, so
	 * the order here does not matter.
	 */
	static final String[] mediaProjection = new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
			MediaStore.Images.Media._ID };
	static final String[] thumbnailProjection = new String[] { MediaStore.Images.Thumbnails.DATA,
			MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.KIND };

	/**
	 * Number of named models loaded; isProcessRunning answers false whenever this is zero.
	 */
	private int modelCount = 0;
	/**
	 * Keyed by process name; once it is non-empty, loadRunningModels skips reloading.
	 */
	private ArrayMap<String, ProcessModel> processMap = new ArrayMap<String, ProcessModel>();
	/**
	 * The default of -1 has every bit set, so the 0x20 test in doScan stops the scan on a
	 * gray-list hit unless setScanFlags clears that bit.
	 */
	private int scanFlags = -1;

	/**
	 * One thumbnail row; doScan sets isObsolete to true, and collectJunk clears it when the
	 * original image row points to an existing file.
	 */
	class ThumbnailEntry {
		public String path;
		public int imageId;
		public int thumbId;
		public boolean isObsolete;
	}

	/**
	 * The finally block reports progress even when doScan throws, and the method returns true in
	 * every case.
	 */
	@Override
	public boolean execute(ScanTaskResult resultTask) {
		try {
			if (resultTask == null || !resultTask.isStopped()) {
				doScan(resultTask);
			}
		} finally {
			if (listener != null) {
				listener.onProgress(2, (resultTask != null && 2 == resultTask
						.getStatus()) ? 1 : 0, 0, null);
			}
		}
		return true;
	}

	@Override
	public String getTaskName() {
		return logTag;
	}

	private void doScan(ScanTaskResult resultTask) {
		if (null != resultTask && resultTask.isStopped())
			return;

		boolean enabled = ConfigSwitch
				.isEnabled("junk_scan_flag_key", "junk_scan_obsolete_thumbnail_flag", true);
		if (!enabled) {
			return;
		}

		loadRunningModels();

		// Looks the fixed id up in the white-list map filled just above; this works only after
		// loadRunningModels has run.
		boolean isDetail = isProcessRunning("{BBC68FE2-151C-4a94-AD5C-DC37F6A5C852}");
		// 回调检查到灰名单信息
		if (isDetail) {
			if (listener != null) {
				listener.onProgress(8, 0, 0, "{BBC68FE2-151C-4a94-AD5C-DC37F6A5C852}");
			}
			// 发现灰名单，如果不是检测到灰名单，继续清理
			if ((scanFlags & 0x20) != 0) {
				return;
			}
		}

		//get ContentResolver
		Context context = AppContextHolder.getApplication().getApplicationContext();
		ContentResolver contentResolver = context.getContentResolver();
		String tag = ResourceUtils.getString(R.string.junk_tag_RF_ObsoleteImageThumbnails);
		MultiPathJunkBean junk = new MultiPathJunkBean(JunkRequest.EM_JUNK_DATA_TYPE.USELESSTHUMBNAIL);
		junk.setTitle(tag);
		junk.setDesc(tag);
		junk.setChecked(true);
		junk.setScanType(1);
		junk.setCategory(1);
		junk.setSignId("{BBC68FE2-151C-4a94-AD5C-DC37F6A5C852}");
		onItemAdded(junk, "{BBC68FE2-151C-4a94-AD5C-DC37F6A5C852}");
		// The gray-list mark is set after onItemAdded, which does nothing here.
		if (isDetail) {
			junk.setIsInGrayList(true); // 标记junk灰名单
		}

		if (listener != null) {
			listener.onProgress(3, 0, 0, null);
			listener.onProgress(4, 0, 4000,
					null);
		}

		//scan duplicate thumbnail
		junk = findDuplicateThumbnails(resultTask, contentResolver, junk);

		// 列出缩略图目录中的文件
		boolean isDirExists = scanThumbnailDir();

		Cursor thumbCursor = null;
		try {
			thumbCursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailProjection,
					null, null, null);

			if (thumbCursor != null && thumbCursor.getCount() != 0) {
				ArrayMap<Integer, ThumbnailEntry> thumbs = new ArrayMap<Integer, ThumbnailEntry>();
				// Builds an SQL IN list from image ids, e.g. ids 12 and 15 give "(12,15)" once
				// closed; a length of 1 means only "(" is present, so no comma is needed yet.
				String selection = "(";
				while (thumbCursor.moveToNext()) {
					final String thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Images.Media.DATA));

					final int thumbId = thumbCursor.getInt(thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails._ID));
					final int imageId = thumbCursor.getInt(thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
					// With a directory listing, a row counts only if its path was listed, and
					// removing the path leaves only files without rows; otherwise the row needs
					// its file to exist on disk.
					if (isDirExists) {
						if (!thumbnailFiles.contains(thumbPath)) {
							continue;
						}
						thumbnailFiles.remove(thumbPath);
					} else {
						if (!new File(thumbPath).exists()) {
							continue;
						}
					}

					ThumbnailEntry info = new ThumbnailEntry();
					info.path = thumbPath;
					info.thumbId = thumbId;
					info.imageId = imageId;
					info.isObsolete = true;
					if (selection.length() != 1) {
						selection += ",";
					}
					selection += java.lang.Long.toString(info.imageId);
					// Keyed by image id, so a second row with the same image id replaces the first
					// in the map while the id is appended to the list again.
					thumbs.put(info.imageId, info);

					if (null != resultTask && resultTask.isStopped()) {
						break;
					}

					int size = thumbs.size();
					// Every 50 entries the batch is checked and reset, which keeps each IN list
					// bounded.
					if (size >= 50) {
						selection += ")";
						MultiPathJunkBean newJunk = new MultiPathJunkBean(junk);
						boolean stop = collectJunk(contentResolver, thumbs, selection, newJunk);
						thumbs.clear();
						selection = "(";

						// The new bean is adopted only when collectJunk found obsolete entries;
						// otherwise it is dropped and junk stays as it was.
						if (stop) {
							if (listener != null && 0 != newJunk.getFileCount()) {
								listener.onProgress(7, 1, 0,
										new ItemChange.ItemChangePair(junk, newJunk));
							}
							junk = newJunk;
						}
					}
				}

				thumbCursor.close();
				thumbCursor = null;

				if (null != resultTask && resultTask.isStopped()) {
					return;
				}

				// Flushes the last partial batch; a stop request that caused the break above
				// returns before this.
				if (!thumbs.isEmpty()) {
					selection += ")";
					MultiPathJunkBean newJunk = new MultiPathJunkBean(junk);
					boolean stop = collectJunk(contentResolver, thumbs, selection, newJunk);

					if (stop) {
						if (listener != null && 0 != newJunk.getFileCount()) {
							listener.onProgress(7, 1, 0,
									new ItemChange.ItemChangePair(junk, newJunk));
						}
						junk = newJunk;
					}
				}

				// Directory files that matched no thumbnail row are reported; junk is not
				// reassigned afterward because this is the last stage.
				if (!thumbnailFiles.isEmpty()) {
					MultiPathJunkBean newJunk = new MultiPathJunkBean(junk);
					for (String filePath : thumbnailFiles) {
						final long fileSize = new File(filePath).length();
						newJunk.addPath(filePath);
						newJunk.setSize(newJunk.getSize() + fileSize);
						newJunk.setFileCount(newJunk.getFileCount() + 1);
					}

					if (listener != null && 0 != newJunk.getFileCount()) {
						listener.onProgress(7, 1, 0,
								new ItemChange.ItemChangePair(junk, newJunk));
					}
				}
			}
		} catch (Exception e) {
			if (DebugFlag.isDebug()) {
				e.printStackTrace();
			}
		} catch (Error e) {
			if (DebugFlag.isDebug()) {
				Logger.logException(e);
			}
		} finally {
			if (thumbCursor != null && !thumbCursor.isClosed()) {
				thumbCursor.close();
			}
		}
	}

	/**
	 * Finds image ids with more than one thumbnail row, keeps one existing file per id and adds
	 * the others to a new bean. It returns the newest bean so doScan continues from it.
	 */
	private MultiPathJunkBean findDuplicateThumbnails(ScanTaskResult resultTask, ContentResolver contentResolver,
			MultiPathJunkBean junk) {
		ArrayList<ThumbnailEntry> duplicateThumbnails = new ArrayList<ThumbnailEntry>();
		Cursor cursor = null;
		try {
			// The selection closes and reopens a parenthesis so that a GROUP BY image id with
			// HAVING COUNT > 1 ends up in the query, returning one row per image id that has
			// several thumbnails.
			cursor = contentResolver
					.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Thumbnails.IMAGE_ID },
							"0 == 0) GROUP BY (" + MediaStore.Images.Thumbnails.IMAGE_ID + ") HAVING ("
									+ "COUNT(" + MediaStore.Images.Thumbnails.IMAGE_ID + ")" + " > " + 1, null, null);
			while (cursor != null && cursor.moveToNext() && (resultTask == null || !resultTask.isStopped())) {
				int ImgId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
				Cursor subCursor = null;
				try {
					// Sorted by _ID descending, so the first entry collected is the row with the
					// highest id.
					subCursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[] {
							MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.DATA }, MediaStore.Images.Thumbnails.IMAGE_ID + "=?",
							new String[] { Integer.valueOf(ImgId).toString() }, MediaStore.Images.Thumbnails._ID + " desc");

					while (subCursor != null && subCursor.moveToNext()) {
						int id = subCursor.getInt(subCursor.getColumnIndex(MediaStore.Images.Thumbnails._ID));
						final String thumbPath = subCursor.getString(subCursor
								.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
						File file = new File(thumbPath);
						if (file.exists() && file.isFile()) {
							ThumbnailEntry thumbnail = new ThumbnailEntry();
							thumbnail.path = thumbPath;
							thumbnail.thumbId = id;
							duplicateThumbnails.add(thumbnail);
						}
					}
					// With existing files for ids 7, 5 and 3, the entry for 7 is removed and kept
					// on disk, while 5 and 3 become junk; one existing file alone is left
					// untouched.
					if (duplicateThumbnails.size() > 1) {
						// 保留最新的一个缩略图，其余作为垃圾
						Iterator<ThumbnailEntry> it = duplicateThumbnails.iterator();
						if (it != null && it.hasNext()) {
							it.next();
							it.remove();
						}

						MultiPathJunkBean newJunk = new MultiPathJunkBean(junk);
						for (ThumbnailEntry thumbnailEntry : duplicateThumbnails) {
							final long thumbnailSize = new File(thumbnailEntry.path).length();
							newJunk.addPath(thumbnailEntry.path);
							newJunk.setSize(newJunk.getSize() + thumbnailSize);
							newJunk.setFileCount(newJunk.getFileCount() + 1);
							newJunk.addThumbId(thumbnailEntry.thumbId);
						}

						if (listener != null) {
							listener.onProgress(7, 1, 0,
									new ItemChange.ItemChangePair(junk, newJunk));
						}
						junk = newJunk;
					}

					// Cleared after each image id so entries never carry over to the next group.
					duplicateThumbnails.clear();
				} catch (Exception e) {
					Logger.error(logTag, "scanAllDuplicatedThumb fail" + e);
				} finally {
					if (subCursor != null) {
						subCursor.close();
					}
				}
			}
		} catch (Exception e) {
			if (DebugFlag.isDebug()) {
				e.printStackTrace();
			}
		} catch (Error e) {
			if (DebugFlag.isDebug()) {
				Logger.logException(e);
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return junk;
	}

	HashSet<String> thumbnailFiles = new HashSet<String>();

	/**
	 * Returns false only when the listing cannot be loaded; a missing directory returns true with
	 * an empty set.
	 */
	private boolean scanThumbnailDir() {
		thumbnailFiles.clear();
		String thumbDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/.thumbnails/";
		File thumbnailDir = new File(thumbDirPath);
		if (thumbnailDir.exists() && thumbnailDir.isDirectory()) {
			DirCache.DirListing listing = DirectoryListings.load(thumbDirPath);
			if (listing == null) {
				return false;
			}
			DirCache.NameList nameList = listing.getNameList();
			if (nameList != null) {
				for (String name : nameList) {
					// Files whose names start with ".thumbdata" are never collected.
					if (PathNormalizer.getFileName(name).startsWith(".thumbdata")) {
						continue;
					}
					thumbnailFiles.add(thumbDirPath + name);
				}
				// Both listing objects are released after use.
				nameList.release();
			}
			listing.release();
		}
		return true;
	}

	/**
	 * Marks batch entries whose original image still exists, then adds every remaining obsolete
	 * entry to junk. Returns true only if at least one entry was added.
	 */
	private boolean collectJunk(ContentResolver contentResolver, ArrayMap<Integer, ThumbnailEntry> thumbs,
			String selection, MultiPathJunkBean junk) {
		boolean isFund = false;

		if (contentResolver == null || thumbs == null || TextUtils.isEmpty(selection) || junk == null || thumbs.isEmpty()) {
			return isFund;
		}

		Cursor imageCursor = null;
		try {

			imageCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					mediaProjection, MediaStore.Images.Media._ID + " IN " + selection,
					null, null);
			while (imageCursor != null && imageCursor.moveToNext()) {
				final int imageId = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
				final String imagePath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
				// An image row whose file is gone leaves its thumbnail marked obsolete, just like
				// an id with no image row.
				if (new File(imagePath).exists()) {
					ThumbnailEntry thumbnail = thumbs.get(imageId);
					if (thumbnail != null) {
						thumbnail.isObsolete = false;
					}
				}
			}

		} catch (Exception e) {
			// A failed query returns false before anything is added, so the whole batch is
			// skipped.
			e.printStackTrace();
			return isFund;
		} finally {
			if (imageCursor != null && !imageCursor.isClosed()) {
				imageCursor.close();
			}
		}

		//原图已不存在的缩略图计入垃圾
		for (ThumbnailEntry entry : thumbs.values()) {
			if (entry.isObsolete) {
				final long fileSize = new File(entry.path).length();
				junk.addPath(entry.path);
				junk.setSize(junk.getSize() + fileSize);
				junk.setFileCount(junk.getFileCount() + 1);
				junk.addThumbId(entry.thumbId);
				junk.addImageId(entry.imageId);
				isFund = true;
			}
		}

		return isFund;
	}

	/**
	 * Loads the residual white list once and skips entries without a process name; an empty result
	 * leaves the map empty, so the next call loads it again.
	 */
	private void loadRunningModels() {
		if (!processMap.isEmpty()) {
			return;
		}

		modelCount = 0;
		processMap.clear();
		List<ProviderProcessModel> models = ResidualWhiteListManager.getInstance().getAll();
		if (null != models) {
			for (ProcessModel model : models) {
				if (!TextUtils.isEmpty(model.getProcessName())) {
					processMap.put(model.getProcessName(), model);
				}
			}
			modelCount = processMap.size();
		}
	}

	/**
	 * A value containing "/" is reduced to its file name before lookup, e.g. "a/b/c" looks up "c".
	 */
	public boolean isProcessRunning(String packageOrProcess) {
		if (TextUtils.isEmpty(packageOrProcess)) {
			return false;
		}
		String key = packageOrProcess;
		if (packageOrProcess.contains("/")) {
			key = PathNormalizer.getFileName(packageOrProcess);
		}
		return (modelCount > 0 && null != processMap.get(key));
	}

	private void onItemAdded(MultiPathJunkBean junkBean, String packageName) {
	}

	/**
	 * Must be called before execute for the 0x20 bit to affect the gray-list early return.
	 */
	public void setScanFlags(int flags) {
		scanFlags = flags;
	}
}
