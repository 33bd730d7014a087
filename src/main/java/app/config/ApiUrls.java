/*
 * Builds the game zone API endpoint URLs by appending fixed paths to a base URL that is recomputed
 * on every call. The base follows the URL status stored in UserPrefs, so changing that status
 * redirects later requests without a restart. A system property can point the same path at a local
 * port.
 */
package app.config;

import appcontext.AppContextHolder;

public class ApiUrls {
    private static String baseUrl = "https://i.release-host.example/api/gamezone-api/";

    public static String getAdConfigUrl() {
        return getBaseUrl() + "/ad/getAdConfig";
    }
   public static String getCommendClickUrl() {
       return getBaseUrl()+"/commend/click";
   }
  public static String getCommendListUrl() {
      return getBaseUrl()+"/commend/getList";
  }

    public static String getBaseUrl() {
        UserPrefs prefs = UserPrefs.getInstance(AppContextHolder.getContext());
        // Status 1 selects the test gateway; 0, the unset default of -1 and any other value select
        // the release host.
        if (prefs.getCheckUrlStatus() == 0) {
            baseUrl = "https://i.release-host.example/api/gamezone-api/";
        } else if (prefs.getCheckUrlStatus() == 1) {//测试
            baseUrl = "http://gateway-test.test-host.example:8008/gateway-account/api/gamezone-api/";
        } else {
            baseUrl = "https://i.release-host.example/api/gamezone-api/";
        }
        // Setting gamezone.api.port points either host at the stand-in server on this machine.
        String port = System.getProperty("gamezone.api.port");
        if (port != null && !port.isEmpty()) {
            // Only the path after the host survives: indexOf finds the first slash after the
            // scheme's double slash. For port 8080 the result is http on the loopback address at
            // 8080 with path /api/gamezone-api/, and the test base's own port 8008 is dropped
            // along with its host.
            baseUrl = "http://127.0.0.1:" + port + baseUrl.substring(baseUrl.indexOf('/', baseUrl.indexOf("//") + 2));
        }
        return baseUrl;
    }

    public static String getBannerFindUrl() {
        return getBaseUrl() + "banner/find";
    }

    public static String getInvalidGameUrl() {
        return getBaseUrl() + "game/getInvalidGame";
    }

    public static String getSubjectFindUrl() {
        return getBaseUrl() + "subject/find";
    }

    public static String getVersionFuseUrl() {
        return getBaseUrl() + "versionFuse/getVersionFuse";
    }

    public static String getPrivacyListUrl() {
        return getBaseUrl() + "privacy/getPrivacyList";
    }

    public static String getFeedbackProblemsUrl() {
        return getBaseUrl() + "feedback/findAllProblems";
    }

    public static String getFeedbackSaveUrl() {
        return getBaseUrl() + "feedback/save";
    }

}
