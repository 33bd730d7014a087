package setting;

/**
 * Address of the BI report server. It comes from the setting "spaceplus.bi.url" (system property);
 * the default is the stand-in server on this machine (stubs/).
 */
public class ServerConfig {
    public static String baseUrl = System.getProperty("spaceplus.bi.url", "http://127.0.0.1:18081/bi/");
    public static String debugUrl = System.getProperty("spaceplus.bi.debug.url", baseUrl + "debug/");
}
