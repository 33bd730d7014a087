package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Path prefixes: a path stands for itself and everything beneath it. */
public class PathPrefixes {

    public static String toPrefix(String path) {
        return PathNormalizer.normalize(path);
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
