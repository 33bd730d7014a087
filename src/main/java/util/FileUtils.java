package util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import appcontext.AppContextHolder;

/**
 * The upload cache under the app's files: datahub/record/ holds the queried record batches (one
 * JSON file per query, zipped whole as datahub/record.zip), datahub/json/ the by-day files.
 * Folder paths end with "/".
 */
public class FileUtils {

    public static String getUploadCacheDir(Context context) {
        return new File(context.getFilesDir(), "datahub").getAbsolutePath() + "/";
    }

    public static String getRecordDir(Context context) {
        return getUploadCacheDir(context) + "record/";
    }

    public static String getJsonDir() {
        return getUploadCacheDir(AppContextHolder.getContext()) + "json/";
    }

    /** The zip beside a file or folder: a/record/ gives a/record.zip. */
    public static String getZipPath(String path) {
        if (path == null) {
            return null;
        }
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return p + ".zip";
    }

    public static String getNameWithoutExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(String path) {
        return path != null && deleteTree(new File(path));
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    private static boolean deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        return f.delete();
    }

    /** Writes the text as fileName in the json folder; false when it can't. */
    public static boolean writeJsonFile(String text, String fileName) {
        String dir = getJsonDir();
        if (!createDir(dir)) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(dir + fileName)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            AppLogger.error("FileUtils", e.toString());
            return false;
        }
    }
}
