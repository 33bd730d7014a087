package record;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * The record of the last junk clean: the size cleaned (as shown), its memory and storage parts and
 * when it ended. The parts are gathered while the clean runs and written when it ends.
 */
public class CleanRecord {
    static final String PREFS = "junk_clean_record";
    private static String cleanedSize;
    private static long memorySize;
    private static long romSize;
    private static long cleanTime;

    public static synchronized void setCleanedSize(String size) {
        cleanedSize = size;
    }

    public static synchronized void setMemorySize(long size) {
        memorySize = size;
    }

    public static synchronized void setRomSize(long size) {
        romSize = size;
    }

    public static synchronized void saveCleanTime() {
        cleanTime = System.currentTimeMillis();
    }

    /** Writes the record gathered so far. */
    public static synchronized void notifyUpdate() {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString("cleaned_size", cleanedSize).putLong("memory_size", memorySize)
                .putLong("rom_size", romSize).putLong("clean_time", cleanTime).apply();
    }
}
