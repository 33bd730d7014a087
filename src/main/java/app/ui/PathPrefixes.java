package app.ui;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Path prefixes: a path stands for itself and everything beneath it. */
public class PathPrefixes {

    public static String toPrefix(String path) {
        return PathNormalizer.normalize(path);
    }

    /** The file of the path, null for an empty path. */
    public static File toFile(String path) {
        return path == null || path.isEmpty() ? null : new File(path);
    }

    /** The path with one separator at its end, e.g. "/a/b" gives "/a/b/". */
    public static String appendSeparator(String path) {
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    /** Copies the stream to the end of the other. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
