package app.process;

/**
 * Per-package values of the cloud process config (1 or 6 keep, 3 last app). The program fetches
 * no process config, so every package reads 0 (no value).
 */
public class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public int getProcessValue(String packageName) {
        return 0;
    }
}
