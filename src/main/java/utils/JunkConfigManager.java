package utils;

import app.ui.PrefsUtils;

/**
 * The junk cleaner's configuration. Only the built-in one (version 14999) is in the program: a
 * system cache of 100 MB or more is big enough to ask for the accessibility permission that cleans
 * it. It also keeps whether the "important data is not included" note is still to be shown once.
 */
public class JunkConfigManager {
    static final String KEY_IMPORTANT_TIP = "junk_important_tip_pending";
    private static final JunkConfigManager INSTANCE = new JunkConfigManager();
    private final Config config = new Config();

    public static JunkConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public boolean isImportantTipPending() {
        return PrefsUtils.getBoolean2(KEY_IMPORTANT_TIP, true);
    }

    public void setImportantTipPending(boolean pending) {
        PrefsUtils.putBoolean2(appcontext.AppContextHolder.getContext(), KEY_IMPORTANT_TIP, pending);
    }

    public static class Config {
        public final JunkConfig junkConfig = new JunkConfig();
    }

    public static class JunkConfig {
        public long version = 14999L;
        private long sysCacheThreshold = 100L * 1024 * 1024;

        public long getSysCacheThreshold() {
            return sysCacheThreshold;
        }
    }
}
