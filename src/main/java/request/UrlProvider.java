package request;

import android.content.Context;
import android.net.Uri;

/**
 * DataHub server addresses under the base URL from the setting (system property)
 * spaceplus.datahub.url, by default http://127.0.0.1:18082/datahub/: uploads are posted to the
 * base URL itself, config and TEye id are below it.
 */
public class UrlProvider {
    private static String base() {
        return System.getProperty("spaceplus.datahub.url", "http://127.0.0.1:18082/datahub/");
    }

    public static String getBaseUrl() {
        return base();
    }

    public static String getConfigUrl(Context context, String packageName) {
        return base() + "config?package=" + Uri.encode(packageName);
    }

    public static String getTeyeIdUrl() {
        return base() + "teyeid";
    }
}
