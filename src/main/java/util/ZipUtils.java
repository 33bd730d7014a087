package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /** Zips a file, or the files of a folder (top level, by name), into zipPath; false on any error. */
    public static boolean zip(String path, String zipPath) {
        File src = new File(path);
        File[] files = src.isFile() ? new File[]{src} : src.listFiles(File::isFile);
        if (files == null) {
            return false;
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            byte[] buf = new byte[8192];
            for (File f : files) {
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            AppLogger.error("ZipUtils", e.toString());
            new File(zipPath).delete();
            return false;
        }
    }
}
