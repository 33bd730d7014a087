package app.ui;

/** Paths in one form for comparing: single separators, no trailing one. */
public class PathNormalizer {

    public static String normalize(String path) {
        String normalized = path.replaceAll("/{2,}", "/");
        while (normalized.length() > 1 && normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }

    /** The last name of the path, the path itself when it holds no separator. */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The title template with the value put in its place. */
    public static String formatTitle(String template, String value) {
        return String.format(template, value);
    }

    /** The text of the format with the values put in, e.g. "%d/%d" of 3 and 10 gives "3/10". */
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
