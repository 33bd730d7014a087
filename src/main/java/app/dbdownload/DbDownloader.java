/*
 * Downloads a 7z-compressed database for one UpdateDbBean.DbInfo entry on a background thread,
 * checks its SHA-1, unpacks it into the app's database directory and, once SQLite can open the
 * result, records its file name and version through DatabaseNames. startDownload runs the chain of
 * constructor, download, verifyChecksum, unzipAndCheck and replaceDb, and enters a later step
 * directly when the unpacked file or the archive is already on disk. Failures call retry, which
 * counts attempts per URL and version in a private preferences file and saves the version after
 * ten. A static list of running URLs keeps a second worker from starting for the same URL.
 */
package app.dbdownload;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.config.DatabaseNames;
import appcontext.AppContextHolder;
import app.util.DebugFlag;
import app.util.hash.HashUtil;
import util2.Logger;
import prefs.PreferenceStore;

import com.ralrobex.spaceplus.base.db.clouddatabase.bean.UpdateDbBean;
import com.hu.andun7z.AndUn7z;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据库下载逻辑
 */
public class DbDownloader extends FileDownloader {
    /**
     * Also used as the worker thread's name and as the log tag in DownloadThread.
     */
    public static final String TAG = "b";
    private File dbFile; // 解压缩好之后的文件
    /**
     * Added on the caller's thread in startDownload and removed by the worker before it returns,
     * so the same URL can only start again after its worker is done.
     */
    private static List<String> runningUrls = new ArrayList<>(); //正在下载的url
    /**
     * Only the parent of a probe path is kept, which is the app's database directory; it is read
     * at class load, so AppContextHolder must already hold a context.
     */
    public static final String dbDir = AppContextHolder.getContext().getDatabasePath("123").getParent();
    private long downloadStartMs; //下载开始时间
    private long downloadEndMs; //下载结束时间
    private long unzipStartMs; // 解压开始时间
    private long unzipEndMs; // 解压结束时间

    /**
     * dbFile stays null unless the URL ends in .7z in any letter case and, with those three
     * characters cut, ends in .db or .filter; the remaining URL text becomes a child path under
     * dbDir.
     */
    private DbDownloader(Context context, String url, File addedDir, int threadCount) throws Exception {
        super(context, url, addedDir, threadCount);
        // 去掉 .7z 后缀得到解压后的文件名
        if (this.url != null && this.url.toLowerCase().endsWith(".7z")) {
            String name = this.url.substring(0, this.url.length() - 3);
            if (name.toLowerCase().endsWith(".db") || name.toLowerCase().endsWith(".filter")) {
                dbFile = new File(dbDir, name);
            }
        }
    }

    /**
     * 是否还有下载连接在下载
     */
    public static boolean isDownloading() {
        return !runningUrls.isEmpty();
    }

    /**
     * 开始下载和更新数据库
     */
    public static void startDownload(final Context context, final String tempPath,
                                     final int threadNumbers,
                                     final UpdateDbBean.DbInfo info) {
        // A second call for a URL that is already running returns at once, without counting a
        // retry.
        if (runningUrls.contains(info.url)) {
            if (DebugFlag.isDebug())
                Logger.debug(TAG, "当前有其他线程在下载更新 url:" + info.url);
            return;
        } else {
            runningUrls.add(info.url);
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Retry counts are keyed by URL plus version, so a new version starts counting
                // again from zero.
                String key = info.url + " " + info.version;
                DbDownloader task = null;
                try {
                    task = new DbDownloader(context,
                            info.url,
                            new File(tempPath),
                            threadNumbers);
                } catch (Throwable e) {
                    runningUrls.remove(info.url);
                    if (DebugFlag.isDebug()) {
                        Logger.exception(e);
                        Logger.debug(TAG, "请求网络异常 url:" + info.url);
                    }
                    retry(key, info);
                    return;
                }

                // A URL that names no .db or .filter archive is never fetched; the version is
                // saved without counting a retry.
                if (task.dbFile == null) {
                    DatabaseNames.getInstance().saveVersion(info.type, info.version);
                    runningUrls.remove(info.url);
                    if (DebugFlag.isDebug()) {
                        Logger.debug(TAG, "文件命名有问题，请联系开发人员确定问题！ url:" + info.url);
                    }
                    return;
                }
                // An unpacked file left from an earlier run goes straight to validation, skipping
                // both the download and the checksum.
                if (task.dbFile.exists()) {
                    if (DebugFlag.isDebug()) {
                        Logger.debug(TAG, "DB文件已经存在，就不需要下载更新 url:" + info.url);
                    }
                    replaceDb(key, task, info);
                    runningUrls.remove(info.url);
                    return;
                }
                // An archive left on disk is checked again instead of being fetched; a bad
                // checksum deletes it, so the next attempt downloads it anew.
                if (task.file.exists()) {
                    if (DebugFlag.isDebug()) {
                        Logger.debug(TAG, "下载的文件已经存在！！不需要下载了 url:" + info.url);
                    }
                    verifyChecksum(key, task, info);
                    runningUrls.remove(info.url);
                    return;
                }

                if (DebugFlag.isDebug()) {
                    Logger.debug(TAG, "文件命名正确，准备下载 url:" + info.url);
                }
                try {
                    /* 开始下载 */
                    task.download(new DownloadListener() {
                        @Override
                        public void onProgress(int size) {
                            if (DebugFlag.isDebug()) {
                                Logger.debug(TAG, "type:" + info.type + "  already download file Size %d", size);
                            }
                        }
                    });

                    /* 文件完整校验 */
                    if (task.file.exists()) {
                        if (DebugFlag.isDebug()) {
                            Logger.debug(TAG, "下载完成 type: " + info.type + " url:" + info.url);
                        }
                        verifyChecksum(key, task, info);
                    } else {
                        DatabaseNames.getInstance().saveVersion(info.type, info.version);
                        if (DebugFlag.isDebug()) {
                            Logger.debug(TAG, "其他未知异常，请联系开发人员确认 url:" + info.url);
                        }
                    }
                } catch (Exception e) {
                    if (DebugFlag.isDebug()) {
                        Logger.exception(e);
                        Logger.debug(TAG, "下载过程中的网络异常，可能是断网了等等。。 url:" + info.url);
                    }
                    retry(key, info);
                } finally {
                    runningUrls.remove(info.url);

                }
            }
        }, TAG);
        thread.start();
    }

    /**
     * 记录重试次数，超过 10 次后不再重试
     *
     * @return 是否还会重试
     */
    private static boolean retry(String key, UpdateDbBean.DbInfo info) {
        int number = PrefsHolder.getInstance().getInt(key, 0);
        number++;
        if (number > 10) {
            DatabaseNames.getInstance().saveVersion(info.type, info.version);
            return false;
        }

        PrefsHolder.getInstance().putInt(key, number);
        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "下载数据库不成功，现在重连次数为 " + number + " url:" + info.url);
        }
        return true;
    }


    /**
     * 校验文件完整性
     */
    private static void verifyChecksum(final String key, final DbDownloader task,
                                       final UpdateDbBean.DbInfo info) {
        try {
            // An empty or null expected hash skips the comparison, so the archive is unpacked
            // without a check.
            if (!TextUtils.isEmpty(info.sha1) && !info.sha1.equals(HashUtil.sha1Of(task.file))) {
                task.file.delete();
                if (DebugFlag.isDebug()) {
                    Logger.debug(TAG, "校验错误，是下载丢包还是服务器给过来的校验码有问题呢？ url:"
                            + info.url + " sha1 :" + info.sha1);
                }
                retry(key, info);
            } else {
                if (DebugFlag.isDebug()) {
                    Logger.debug(TAG, "校验成功，准备解压数据库 url:" + info.url + " sha1 :" + info.sha1);
                }
                unzipAndCheck(key, task, info);
            }
        } catch (Throwable e) {
            if (DebugFlag.isDebug()) {
                Logger.exception(e);
                Logger.debug(TAG, "校验异常，可能出现了IO异常或者OOM？ type: " + info.type + " url: " + info.url);
            }
            retry(key, info);
        }

    }

    /**
     * 解压
     */
    private static void unzipAndCheck(final String key, final DbDownloader task,
                                      final UpdateDbBean.DbInfo info) {
        try {
            // The archive is deleted only after a successful unpack and replaceDb. A failed unpack
            // keeps it, so a later run resumes at the checksum step.
            if (task.unzip()) {
                if (DebugFlag.isDebug()) {
                    Logger.debug(TAG, "解压成功，准备检查数据库是否存在和可用 type: " + info.type + " url: " + info.url);
                }
                replaceDb(key, task, info);
                task.file.delete();
            } else {
                if (DebugFlag.isDebug()) {
                    Logger.debug(TAG, "解压失败，可能是空间有问题，下次重新解压 type: " + info.type + " url: " + info.url);
                }
                retry(key, info);
            }
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.exception(e);
                Logger.debug(TAG, "解压异常，可能是UnsatisfiedLinkError 等等 type: " + info.type + " url: " + info.url);
            }
            retry(key, info);
        }
    }

    /**
     * 解压缩下载的7z文件
     *
     * @return true if unzip ok
     */
    private boolean unzip() throws IOException {
        try {
            unzipStartMs = System.currentTimeMillis();
            // AndUn7z.b returning false counts as success, hence the negation. It unpacks into
            // dbDir, the same directory the constructor uses for dbFile.
            boolean result = !AndUn7z.b(file.getAbsolutePath(), dbDir);
            unzipEndMs = System.currentTimeMillis();
            return result;
        } catch (Throwable e) {
            if (DebugFlag.isDebug()) {
                Logger.exception(e);
            }
            throw new IOException("UnsatisfiedLinkError or so");
        }
    }

    @Override
    public int download(DownloadListener listener) throws Exception {
        // The end time is left unset when super.download throws.
        downloadStartMs = System.currentTimeMillis();
        int result = super.download(listener);
        downloadEndMs = System.currentTimeMillis();
        return result;
    }

    /**
     * 检查并替换当前数据库，数据库不可用时删除文件
     */
    private static void replaceDb(final String key, final DbDownloader task, final UpdateDbBean.DbInfo info) {

        try {
            // A valid file has its name saved as the current database for info.type, and an
            // invalid one is deleted. Both cases save the version, so neither counts a retry; only
            // an exception while opening does.
            if (task.isDbValid()) {
                if (DebugFlag.isDebug()) {
                    Logger.debug(TAG, "检查和替换数据库成功 type: " + info.type + " url: " + info.url);
                }
                DatabaseNames.getInstance().saveDbName(info.type, task.dbFile.getName());
            } else {
                if (DebugFlag.isDebug()) {
                    Logger.debug(TAG, "数据库命名有问题或者数据库格式有问题，请联系开发人员！ type: " + info.type + " url: " + info.url);
                }
                task.dbFile.delete();
            }
            DatabaseNames.getInstance().saveVersion(info.type, info.version);
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.exception(e);
                Logger.debug(TAG, "数据库检查异常，应该是数据库打不开！ type: " + info.type + " url: " + info.url);
            }
            retry(key, info);
        }

    }

    /**
     * 需要数据库打开，保证数据库可用
     */
    private boolean isDbValid() throws IOException {
        // A .filter file is accepted as soon as it exists, without being opened. A database is
        // opened through DbHelper, which resolves the bare name inside the app's database
        // directory (the same place as dbDir), and is then closed. If the file's length changed
        // during that open, it is rejected. A failure to open becomes an IOException.
        if (dbFile.exists()) {
            if (dbFile.getName().toLowerCase().endsWith(".filter")) {
                return true;
            }

            long fileSize = dbFile.length();
            SQLiteDatabase sd;
            try {
                DbHelper helper = new DbHelper(context, dbFile.getName());
                sd = helper.getReadableDatabase();
            } catch (Throwable e) {
                if (DebugFlag.isDebug()) {
                    Logger.exception(e);
                }

                throw new IOException("database open error");
            }

            if (sd != null) {
                sd.close();
            }
            if (fileSize != dbFile.length()) {
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * Lazy singleton using double-checked locking; volatile makes the built instance visible to
     * other threads. It holds the retry counters read and written by retry.
     */
    private static final class PrefsHolder extends PreferenceStore {
        private SharedPreferences prefs;

        private static volatile PrefsHolder instance;

        public static PrefsHolder getInstance() {
            if (instance == null) {
                synchronized (PrefsHolder.class) {
                    if (instance == null) {
                        instance = new PrefsHolder();
                    }
                }
            }
            return instance;
        }

        @Override
        public SharedPreferences getPreferences() {
            if (prefs == null) {
                // The preferences file is opened on first use and then kept in the field.
                prefs = AppContextHolder.getContext().getSharedPreferences("db_conn_sp_name", Context.MODE_PRIVATE);
            }
            return prefs;
        }
    }

    private static final class DbHelper extends SQLiteOpenHelper {

        private DbHelper(Context context, String dbName) {
            // Version 12 with empty onCreate and onUpgrade, so opening adds no tables and only
            // shows that SQLite can read the file.
            super(context, dbName, null, 12);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }
    }
}
