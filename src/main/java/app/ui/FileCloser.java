package app.ui;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams, cursors and files without letting a close failure escape.
 */
public class FileCloser {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        close(closeable);
    }
}
