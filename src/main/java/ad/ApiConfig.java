package ad;

/** Settings of the app's calls. */
public final class ApiConfig {
    private ApiConfig() {
    }

    /** The rule server's base URL: the setting rules.api.host (no fixed address). */
    public static String baseUrl() {
        return System.getProperty("rules.api.host");
    }
}
