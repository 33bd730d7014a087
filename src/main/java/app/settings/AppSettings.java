/*
 * Keeps app preferences in one private SharedPreferences file behind a single shared instance.
 * Callers get that instance from getInstance, which opens the file on first use. Every member that
 * touches preferences goes through the four private typed helpers, so getInstance must have run
 * first. Stored values cover the chosen language and country, scan and clean switches, a filter
 * list version and per-key counters that reset after 14 days. Writes use apply, which updates
 * memory at once and saves to disk in the background.
 */
package app.settings;

import com.ralrobex.spaceplus.junk.cleanauxiliary.bean.CleanOperation;

import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.locale.LocaleInfo;

/**
 * Singleton settings store over the "app_settings" preferences file.
 */
public class AppSettings {

    /**
     * Null until the first getInstance call; the helpers dereference it without a check.
     */
    private SharedPreferences prefs;

    /**
     * The holder class is initialised on its first access, so the JVM creates the single
     * AppSettings lazily and only once.
     */
    private static class InstanceHolder {
        private static final AppSettings instance = new AppSettings();
    }

    private AppSettings() {
        prefs = null;
    }

    /**
     * All callers share the one holder-created instance; the first context given opens its file.
     */
    public static AppSettings getInstance(Context context) {
        AppSettings settings = InstanceHolder.instance;
        if (settings.prefs == null) {
            // The application context is used so the shared instance keeps no reference to an
            // activity.
            settings.prefs = context.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        }
        return settings;
    }

    private String readString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    private void writeString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private boolean readBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    private void writeBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean isFeatureEnabled() {
        return true;
    }

    public boolean isFeatureDisabled() {
        return false;
    }

    /**
     * Each part falls back on its own: a missing value, or one equal to the default constant
     * ignoring case, is replaced by the device configuration's locale. A saved country with an
     * unset language yields the device language and the saved country.
     */
    public LocaleInfo getLocaleInfo(Context context) {
        String defaultLanguage = LocaleInfo.DEFAULT_LANGUAGE;
        String defaultCountry = LocaleInfo.DEFAULT_COUNTRY;

        String language = readString("language_selected", defaultLanguage);
        String country = readString("country_selected", defaultCountry);

        if (language.equalsIgnoreCase(defaultLanguage)) {
            language = context.getResources().getConfiguration().locale.getLanguage();
        }

        if (country.equalsIgnoreCase(defaultCountry)) {
            country = context.getResources().getConfiguration().locale.getCountry();
        }

        return new LocaleInfo(language, country);
    }

    public boolean isJunkScanMemorySwitchOn() {
        return readBoolean("setting_junk_scan_memory_switch", true);
    }

    public Boolean getDefaultFlag() {
        return false;
    }

    public void setJunkStdSwitchIntoBgClean(boolean status) {
        writeBoolean("junk_std_switch_into_bg_clean", status);
    }

    /** The last start-up check of the device (DeviceStatus) for the background work. */
    public void saveCheckResult(boolean result) {
        writeBoolean("device_check_result", result);
    }

    public void setJunkTagNeedScanAfterWifi(boolean status) {
        writeBoolean("junk_tag_need_scan_after_wifi_enabled", status);
    }

    /**
     * The counter is stored as "count;timestamp" under a key prefixed with :key_cm_multi_, and no
     * stored value counts as 0. A timestamp older than 14 days (1,209,600,000 ms) resets it to
     * "0;0". With limit 3, a stored "3;t" gives false unless t is over 14 days old, and limit 0
     * always gives false.
     */
    public boolean isWithinLimit(int limit, String key) {
        String data = readString(":key_cm_multi_" + key, "");
        boolean within = true;
        int times = TextUtils.isEmpty(data) ? 0 : Integer.parseInt(data.split(";")[0]);
        long timeStamp = TextUtils.isEmpty(data) ? 0 : Long.parseLong(data.split(";")[1]);
        if (timeStamp > 0 && System.currentTimeMillis() - timeStamp > 14 * 24 * 60 * 60 * 1000L) {
            times = 0;
            writeString(":key_cm_multi_" + key, times + ";" + 0);
        }
        if (times >= limit) {
            within = false;
        }
        return within;
    }

    public void resetFilterListVersion() {
        setFilterListVersion("");
    }

    public void setFilterListVersion(String version) {
        writeString("filter_list_version", version);
    }

    /** The system-cache clean operations of the rule database for this device. */
    public List<CleanOperation> getCleanOperations() {
        return CleanOperation.loadForDevice();
    }
}
