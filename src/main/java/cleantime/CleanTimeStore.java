package cleantime;

import app.ui.PrefsUtils;

/** Keeps when the junk was last cleaned (ms), with the other junk settings. */
public class CleanTimeStore {
    static final String KEY_CLEAN_TIME = "junk_last_clean_time";

    public static void save(long time) {
        PrefsUtils.putJunkLong(KEY_CLEAN_TIME, time);
    }
}
