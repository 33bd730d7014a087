package netconfig;

/** Settings of the report SDK's HTTP requests: switch, debug, base URL, app credentials. */
public class ErrorHandlerRegistry {
    private static final ErrorHandlerRegistry INSTANCE = new ErrorHandlerRegistry();

    private boolean enabled;
    private boolean debug;
    private boolean secure;
    private String baseUrl;
    private String appId;
    private String appKey;

    public static ErrorHandlerRegistry getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setAppCredentials(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }
}
