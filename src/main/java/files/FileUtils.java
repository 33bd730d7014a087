package files;

import java.io.File;

import app.junk.filedelete.JunkCleanRequest;

/** File operations of the junk cleaning. */
public final class FileUtils {
    private FileUtils() {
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
