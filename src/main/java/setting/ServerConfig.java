package setting;

/**
 * Address of the BI report server and the key its reports are encrypted with. They come from the
 * settings "spaceplus.bi.url" and "spaceplus.bi.key" (system properties); the defaults are those of
 * the stand-in server on this machine (stubs/).
 */
public class ServerConfig {
    public static String baseUrl = System.getProperty("spaceplus.bi.url", "http://127.0.0.1:18081/bi/");
    public static String debugUrl = System.getProperty("spaceplus.bi.debug.url", baseUrl + "debug/");
    public static String encryptKey = System.getProperty("spaceplus.bi.key", "YOUR_ENCRYPT_KEY");
}
