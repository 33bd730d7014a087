/*
 * Builds one-line text records of junk clean-up actions and prepends them to a log file in the
 * app's external files directory. Each format method stamps the current time as yyyy-MM-dd
 * HH:mm:ss, then the caller's id and a kind tag (apk, sdcache, syscache or rub), all joined by
 * "-->". Paths and counters from a scan entry or clean request follow. Null inputs give an empty
 * string. appendToDeleteFile writes such a record, or a formatSeparator block, into fileDel.txt,
 * and does nothing when logDir was never set.
 */
package app.junk.filedelete;

import android.os.Environment;
import android.text.TextUtils;

import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;

import app.ui.PathPrefixes;
import app.ui.ResourceUtils;
import app.util.DebugFlag;
import appcontext.AppContextHolder;
import junk.scan.ScanResult;
import util2.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

public class JunkLogger {
    private static final String TAG = "n";
    public static String logDir = null;

    static {
        // logDir is set only when external storage reports MEDIA_MOUNTED and the external files
        // directory lookup does not throw. In every other case it stays null, which turns
        // appendToDeleteFile into a no-op.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            try {
                logDir = AppContextHolder.getContext().getExternalFilesDir(null) + File.separator + "fileDel";
            } catch (final Exception ex) {
                if (DebugFlag.isDebug()) {
                    Logger.error(ex);
                }
            }
        }
    }

    /**
     * entry.paths is appended through its own toString, not joinList, so this record stays on one
     * line.
     */
    public static String formatApkLog(String id, ScanResult.Entry entry) {
        if (entry == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        StringBuilder builder = new StringBuilder();
        builder.append(sdf.format(new Date(System.currentTimeMillis())))
                .append("-->").append(id)
                .append("-->").append("apk")
                .append("-->").append(entry.paths);
        return builder.toString();
    }

    /**
     * request.paths must be non-null, because joinList reads its size. The trailing
     * colon-separated fields are file count, directory count, extra count, total size, group
     * flags, group index and the group label in brackets.
     */
    public static String formatSdCacheLog(String id, JunkCleanRequest request, AppJunkBean appJunkGroup) {
        if (request == null || appJunkGroup == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        StringBuilder builder = new StringBuilder();
        String junkFileList = joinList(request.paths);
        builder.append(sdf.format(new Date(System.currentTimeMillis())))
                .append("-->").append(id)
                .append("-->").append("sdcache")
                .append("-->").append(junkFileList)
                .append("-->").append("app")
                .append(":").append(request.fileCount).append(":").append(request.dirCount)
                .append(":").append(request.extraCount).append(":").append(request.totalSize)
                .append(":").append(appJunkGroup.getFlags())
                .append(":").append(appJunkGroup.getIndex())
                .append(":").append("[").append(appJunkGroup.getLabel()).append("]");
        return builder.toString();
    }



    /**
     * Uses the same layout as formatSdCacheLog, but the counts come from the scan entry and the
     * last field is entry.note instead of the bracketed label.
     */
    public static String formatSdAppLog(String id, ScanResult.Entry entry, AppJunkBean appJunkGroup) {
        if (entry == null || appJunkGroup == null || entry.paths == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        StringBuilder builder = new StringBuilder();
        String junkFileList = joinList(entry.paths);
        builder.append(sdf.format(new Date(System.currentTimeMillis())))
                .append("-->").append(id)
                .append("-->").append("sdcache")
                .append("-->").append(junkFileList)
                .append("-->").append("app")
                .append(":").append(entry.fileCount)
                .append(":").append(entry.dirCount).append(":").append(entry.extraCount)
                .append(":").append(entry.totalSize)
                .append(":").append(appJunkGroup.getFlags())
                .append(":").append(appJunkGroup.getIndex())
                .append(":").append(entry.note);
        return builder.toString();
    }

    /**
     * Every queued element must be an AppJunkBean, or the cast throws. Example: groups a (size 10)
     * and b (size 20) give [a：size=10, b：size=20]; setLength drops the final ", ", and an empty
     * queue gives [].
     */
    public static String formatSysCacheLog(String id, Queue<BaseJunkBean> packageJunks) {
        if (packageJunks == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        StringBuilder builder = new StringBuilder();

        builder.append(sdf.format(new Date(System.currentTimeMillis())))
                .append("-->").append(id)
                .append("-->");
        builder.append("syscache").append("-->");
        builder.append("[");
        for (BaseJunkBean base : packageJunks) {
            AppJunkBean junkGroup = (AppJunkBean) base;
            builder.append(junkGroup.getName()).append("：")
                    .append("size=").append(junkGroup.getSize()).append(", ");
        }
        // 去掉最后一项后面的 ", "
        if (!packageJunks.isEmpty()) {
            builder.setLength(builder.length() - 2);
        }
        builder.append("]");
        return builder.toString();
    }

    public static String formatRubLog(String id, JunkCleanRequest request, MultiPathJunkBean multiPathJunkGroup) {
        if (request == null || multiPathJunkGroup == null ) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        StringBuilder builder = new StringBuilder();
        // A group titled with the localized empty-folders string is logged by its detail text
        // alone. Any other group logs request.paths, the request counters, the group's flag value
        // and its item list.
        if (ResourceUtils.getString2(R.string.junk_tag_RF_EmptyFolders).equals(multiPathJunkGroup.getTitle())) {
            builder.append(sdf.format(new Date(System.currentTimeMillis())))
                    .append("-->").append(id)
                    .append("-->").append("rub-").append(multiPathJunkGroup.getId())
                    .append("-").append(multiPathJunkGroup.getTitle())
                    .append("-->").append(multiPathJunkGroup.getDetail());
        } else {
            builder.append(sdf.format(new Date(System.currentTimeMillis())))
                    .append("-->").append(id)
                    .append("-->").append("rub-").append(multiPathJunkGroup.getId())
                    .append("-").append(multiPathJunkGroup.getTitle())
                    .append("-->").append(request.paths)
                    .append("-->")
                    .append("rub").append(":").append(request.fileCount).append(":")
                    .append(request.dirCount).append(":").append(request.extraCount)
                    .append(":").append(request.totalSize)
                    .append(":").append(multiPathJunkGroup.getFlagValue())
                    .append(":").append("[").append(multiPathJunkGroup.getItems()).append("]");
        }
        return builder.toString();
    }

    public static String formatRubAppLog(String id, ScanResult.Entry entry, MultiPathJunkBean multiPathJunkGroup) {
        if (entry == null || multiPathJunkGroup == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        StringBuilder builder = new StringBuilder();
        // Uses the same split as formatRubLog, but the counts come from the scan entry and
        // entry.note is the last field.
        if (ResourceUtils.getString2(R.string.junk_tag_RF_EmptyFolders).equals(multiPathJunkGroup.getTitle())) {
            builder.append(sdf.format(new Date(System.currentTimeMillis())))
                    .append("-->").append(id)
                    .append("-->").append("rub-").append(multiPathJunkGroup.getId())
                    .append("-").append(multiPathJunkGroup.getTitle())
                    .append("-->").append(multiPathJunkGroup.getDetail());
        } else {
            builder.append(sdf.format(new Date(System.currentTimeMillis())))
                    .append("-->").append(id)
                    .append("-->").append("rub-").append(multiPathJunkGroup.getId())
                    .append("-").append(multiPathJunkGroup.getTitle())
                    .append("-->").append(entry.paths)
                    .append("-->")
                    .append("rub").append(":").append(entry.fileCount).append(":")
                    .append(entry.dirCount).append(":").append(entry.extraCount)
                    .append(":").append(entry.totalSize)
                    .append(":").append(multiPathJunkGroup.getFlagValue())
                    .append(":").append(entry.note);
        }
        return builder.toString();
    }

    /**
     * Produces a header block: a newline, the timestamp between two runs of dashes, a newline,
     * then the message and a final newline.
     */
    public static String formatSeparator(String message) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        StringBuilder builder = new StringBuilder();
        builder.append("\n-------------------------").append(sdf.format(new Date(System.currentTimeMillis())))
                .append("-------------------------\n");
        builder.append(message + "\n");
        return builder.toString();
    }

    /**
     * Renders paths one per line. Each path is followed by a comma, or by ] after the last one,
     * then a newline and a fixed indent, so a, b becomes "[a," and "b]" on separate lines. An
     * empty list yields just "[", and a null list throws.
     */
    private static String joinList(List<String> list) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        int tempI = 0;
        int listSize = list.size();
        for (String string : list) {
            builder.append(string);
            if (tempI == listSize - 1) {
                builder.append("]").append("\n").append("                                ");
            } else {
                builder.append(",").append("\n").append("                                ");
            }
            tempI++;
        }
        return builder.toString();
    }

    /**
     * Puts the message at the top of fileDel.txt. The message is written to tempFileDel.txt first,
     * the old log's stream is then handed to PathPrefixes.copy with the temp stream, the old file
     * is deleted and the temp file is renamed to fileDel.txt. Every exception is swallowed and
     * logged only in debug builds.
     */
    public static void appendToDeleteFile(String message) {
        if (logDir == null || TextUtils.isEmpty(message)) return;

        File tempFile = new File(logDir, "tempFileDel.txt");
        File dFile = new File(logDir, "fileDel.txt");

        // Creates the fileDel directory on first use.
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }

        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            // The file is opened in append mode, so anything left in tempFileDel.txt from an
            // earlier interrupted call stays ahead of the new message.
            fos = new FileOutputStream(tempFile, true);
            fos.write(message.getBytes("utf-8"));
            if (dFile.exists()) {
                fis = new FileInputStream(dFile);
                PathPrefixes.copy(fis, fos);
                dFile.delete();
            }
            // When no old log exists, this rename alone turns the temp file into fileDel.txt.
            tempFile.renameTo(dFile);
        } catch (Exception ex) {
            if (DebugFlag.isDebug()) {
                Logger.log(TAG, "-->:: eee" + ex.getMessage());
            }
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (Exception ey) {
            }
            try {
                if (fis != null) fis.close();
            } catch (Exception ey) {
            }
        }
    }
}
