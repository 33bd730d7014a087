package app.ui;

/** Path prefixes: a path stands for itself and everything beneath it. */
public class PathPrefixes {

    public static String toPrefix(String path) {
        return PathNormalizer.normalize(path);
    }
}
