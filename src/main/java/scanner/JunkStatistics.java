package scanner;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Running totals of the junk cleaner: bytes cleaned, the storage part of them, and how many
 * cleans were made. Each addition is written at once (commit) or in the background (apply).
 */
public class JunkStatistics {
    static final String PREFS = "junk_statistics";
    static final String KEY_CLEANED_SIZE = "cleaned_size";
    static final String KEY_CLEANED_ROM_SIZE = "cleaned_rom_size";
    static final String KEY_CLEAN_COUNT = "clean_count";

    public static void addCleanedSize(Context context, long size, boolean commit) {
        add(context, KEY_CLEANED_SIZE, size, commit);
    }

    public static void addCleanedRomSize(Context context, long size, boolean commit) {
        add(context, KEY_CLEANED_ROM_SIZE, size, commit);
    }

    public static void addCleanCount(Context context, long count, boolean commit) {
        add(context, KEY_CLEAN_COUNT, count, commit);
    }

    private static synchronized void add(Context context, String key, long value, boolean commit) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit().putLong(key, prefs.getLong(key, 0L) + value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
