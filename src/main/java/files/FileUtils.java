package files;

import android.os.Environment;

import java.io.File;

import app.junk.filedelete.JunkCleanRequest;

/** File operations of the junk cleaning. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The path as shown to the user: under the shared storage it starts at "/sdcard". */
    public static String formatPath(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (path != null && path.startsWith(root)) {
            return "/sdcard" + path.substring(root.length());
        }
        return path;
    }

    /** Deletes a file or a folder tree, counting what goes into the request. */
    public static void deleteFile(File file, JunkCleanRequest request) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child, request);
                }
            }
            if (file.delete()) {
                request.dirCount++;
            }
            return;
        }
        long length = file.length();
        if (file.delete()) {
            request.fileCount++;
            request.totalSize += length;
        }
    }
}
