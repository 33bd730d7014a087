package app.ui;

import java.util.Locale;

/** Sizes as the screens show them: "0 B", "512 KB", "1.5 MB", "2.00 GB". */
public class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String formatSize(long size) {
        if (size < 1024) {
            return Math.max(size, 0) + " " + UNITS[0];
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String pattern = value >= 100 ? "%.0f %s" : value >= 10 ? "%.1f %s" : "%.2f %s";
        return String.format(Locale.US, pattern, value, UNITS[unit]);
    }

    /** Puts the number of formatSize into result[0] and its unit into result[1]. */
    public static void getFormattedString(long size, String[] result) {
        String[] parts = formatSize(size).split(" ");
        result[0] = parts[0];
        result[1] = parts[1];
    }

    public static void formatSize(long size, String[] result) {
        getFormattedString(size, result);
    }
}
