/*
 * Singleton over a PreferenceStore that keeps per-user flags, counters, timestamps and strings
 * under fixed keys, with each accessor a thin read or write of one key. ApiUrls reads the URL
 * status from here for every URL it builds, so setCheckUrlStatus switches hosts for later
 * requests. Changing the Oumei check also notifies Analytics, and ensureUuid fills in an id when
 * none is stored.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import analytics.Analytics;
import prefs.PreferenceStore;
import util2.AndroidUtil;

public class UserPrefs extends PreferenceStore {

    private static UserPrefs instance;

    private UserPrefs(Context context) {
        super(context);
    }

    /**
     * Only the first caller's context is kept; later calls return the same instance whatever
     * context they pass.
     */
    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new UserPrefs(context);
        }
        return instance;
    }

    public boolean isFirst() {
        return getBoolean("is_first", true);
    }

    public void setFirst(boolean is_first) {
        putBoolean("is_first", is_first);
    }

    public boolean isOumeiCheck() {
        return getBoolean("is_oumei_check", false);
    }

    public void setOumeiCheck(boolean is_oumei_check) {
        putBoolean("is_oumei_check", is_oumei_check);
        // Analytics is told of every write, even when the new value equals the stored one.
        Analytics.onOumeiCheckChanged(is_oumei_check);
    }

    public boolean isActivityName() {
        return getBoolean("activity_name");
    }

    public void setActivityName(boolean activity_name) {
        putBoolean("activity_name", activity_name);
    }

    /**
     * 检测服务器状态是(测试是正式环境)
     */
    public int getCheckUrlStatus() {
        // Returns -1 until set; ApiUrls.getBaseUrl maps 1 to the test gateway and every other
        // value, including -1, to the release host.
        return getInt("check_url_status", -1);
    }

    public void setCheckUrlStatus(int check_url_status) {
        putInt("check_url_status", check_url_status);
    }

    public int getUrlIsDebugOrRelease() {
        // Also defaults to -1 when never written.
        return getInt("url_is_debug_or_release", -1);
    }

    public void setUrlIsDebugOrRelease(int url_is_debug_or_release) {
        putInt("url_is_debug_or_release", url_is_debug_or_release);
    }

    public boolean isCode() {
        return getBoolean("code");
    }

    public void setCode(Context context, boolean code) {
        putBoolean("code", code);
    }

    public boolean isNewVersion() {
        return getBoolean("newVersion");
    }

    public void setNewVersion(Context context, boolean newVersion) {
        putBoolean("newVersion", newVersion);
    }

    public String getGameHd() {
        return getString("game_hd");
    }

    public void setGameHd(String game_hd) {
        putString("game_hd", game_hd);
    }

    public String getGameHdRecommend() {
        return getString("game_hd_recommend");
    }

    public void setGameHdRecommend(String game_hd_recommend) {
        putString("game_hd_recommend", game_hd_recommend);
    }

    public String getGameHdBanner() {
        return getString("game_hd_banner");
    }

    public void setGameHdBanner(String game_hd_banner) {
        putString("game_hd_banner", game_hd_banner);
    }


    public String getUuid() {
        return getString("UUID");
    }

    public void setUuid(String appUid) {
        putString("UUID", appUid);
    }

    public void setLanguageCheck(String language_check) {
        putString("language_check", language_check);
    }

    public long getUpgradeLastTime() {
        return getLong("upgrade_last_time");
    }

    public void setUpgradeLastTime(Context context, long time) {
        putLong("upgrade_last_time", time);
    }

    public int getCheckClickNum() {
        // Click counters start at 0 when their key is absent.
        return getInt("check_click_num", 0);
    }

    public void setCheckClickNum(Context context, int check_click_num) {
        putInt("check_click_num", check_click_num);
    }

    public int getReportClickNum() {
        return getInt("report_click_num", 0);
    }

    public void setReportClickNum(Context context, int report_click_num) {
        putInt("report_click_num", report_click_num);
    }

    public long getReportLastTime() {
        return getLong("report_last_time");
    }

    public void setReportLastTime(Context context, long report_last_time) {
        putLong("report_last_time", report_last_time);
    }

    public int getAppGoogleVersion() {
        // Defaults to 0 when never stored.
        return getInt("app_google_version", 0);
    }

    public void setAppGoogleVersion(int app_google_version) {
        putInt("app_google_version", app_google_version);
    }

    public void ensureUuid() {
        // TextUtils.isEmpty treats both a missing and an empty stored id as absent. Only then is a
        // new UUID generated by AndroidUtil and saved, so an existing id is never replaced.
        if(TextUtils.isEmpty(instance.getUuid())) {
            String uuid = AndroidUtil.generateUuid();
            instance.setUuid(uuid);
        }
    }

    public void setKeyGdprAgree(boolean agree) {
        putBoolean("key_gdpr_agree", agree);
    }

    public int getKeyGdprVersion() {
        return getInt("key_gdpr_version");
    }

    public void setKeyGdprVersion(int version) {
        putInt("key_gdpr_version", version);
    }

}
