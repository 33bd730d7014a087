package settings;

import app.ui.PrefsUtils;

/**
 * The cleaner's switches, kept with the other junk settings: clean on its own once the scan ends,
 * and show the memory-cache category (running apps) in the junk list. Both are off until the user
 * turns them on.
 */
public class AutoCleanSettings {
    static final String KEY_AUTO_CLEAN = "junk_auto_clean_enabled";
    static final String KEY_MEMORY_CACHE = "junk_memory_cache_enabled";
    private static final AutoCleanSettings INSTANCE = new AutoCleanSettings();

    public static AutoCleanSettings getInstance() {
        return INSTANCE;
    }

    public boolean isAutoCleanEnabled() {
        return PrefsUtils.getBoolean2(KEY_AUTO_CLEAN, false);
    }

    public boolean isMemoryCacheEnabled() {
        return PrefsUtils.getBoolean2(KEY_MEMORY_CACHE, false);
    }
}
