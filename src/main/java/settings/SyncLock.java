package settings;

import app.ui.PrefsUtils;
import appcontext.AppContextHolder;

/**
 * Lock of the app's settings stores while they are first opened, and the junk settings screen's
 * switches: auto clean and boost (the memory-cache category of the junk list), the same keys that
 * {@link AutoCleanSettings} reads.
 */
public class SyncLock {
    static final String KEY_AUTO_CLEAN_CHANGED = "junk_auto_clean_changed";
    private static final SyncLock INSTANCE = new SyncLock();

    public static SyncLock getInstance() {
        return INSTANCE;
    }

    public boolean isAutoCleanEnabled() {
        return AutoCleanSettings.getInstance().isAutoCleanEnabled();
    }

    public void setAutoCleanEnabled(boolean enabled) {
        PrefsUtils.putBoolean2(AppContextHolder.getContext(), AutoCleanSettings.KEY_AUTO_CLEAN, enabled);
    }

    /** The user has set the auto-clean switch himself. */
    public void setAutoCleanChanged(boolean changed) {
        PrefsUtils.putBoolean2(AppContextHolder.getContext(), KEY_AUTO_CLEAN_CHANGED, changed);
    }

    /** Stopping other apps' processes needs nothing more than the app holds. */
    public boolean isBoostSupported() {
        return true;
    }

    public boolean isBoostEnabled() {
        return AutoCleanSettings.getInstance().isMemoryCacheEnabled();
    }

    public void setBoostEnabled(boolean enabled) {
        PrefsUtils.putBoolean2(AppContextHolder.getContext(), AutoCleanSettings.KEY_MEMORY_CACHE, enabled);
    }
}
