package ad;

import app.util.DebugFlag;

/** Settings of the app's calls. */
public final class ApiConfig {
    private ApiConfig() {
    }

    /** The rule server's base URL: the setting rules.api.host (no fixed address). */
    public static String baseUrl() {
        return System.getProperty("rules.api.host");
    }

    /** Whether page launches check their report entries: in debuggable builds. */
    public static boolean isCheckEnabled() {
        return DebugFlag.isDebug();
    }
}
