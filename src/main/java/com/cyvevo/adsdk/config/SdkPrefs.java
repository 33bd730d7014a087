/*
 * Stores and reads SDK settings, counters and timestamps in the app's default SharedPreferences,
 * through static helpers keyed by the string constants declared here. Every helper returns its
 * default, or does nothing, on a null Context. Each also catches any exception, prints it and
 * falls back to that default, so callers never see a failure. Writes use apply(), so a new value
 * is visible to later reads in this process at once while the disk write happens in the
 * background. All keys share the one default preferences file with any other code in the app that
 * uses it.
 */
package com.cyvevo.adsdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SdkPrefs {
    
    /**
     * Holds 60 * 1000 = 60000; none of the methods below use it.
     */
    public static final int MIN = 60*1000;
    /**
     * Each key string must be unique within this class, since two constants with the same string
     * would read and write the same entry. Stored data is keyed by the string, not the constant
     * name. Renaming a constant is harmless, but changing its string orphans existing entries.
     */
    public static final String KEY_SHOW_TIME= "key_show_time";
    public static final String KEY_REMOD_APP_SHOW_TIME= "key_remod_app_show_time";
    /**
     * The string differs from the constant name ("lst" rather than "last"), so search stored data
     * by the string.
     */
    public static final String KEY_LAST_SET_ALARM_TIME= "key_lst_set_alarm";
    public static final String KEY_USER_ACTIVE_LOG= "key_user_active_log";
    public static final String KEY_GAID_REFRESH= "key_gaid_refresh";
    public static final String KEY_FIRST_REFRESH= "key_first_refresh";
    public static final String KEY_PUSH_CONF_REFRESH= "key_push_conf_refresh";
    public static final String KEY_CONFIG_REFRESH= "key_config_refresh";
    public static final String KEY_ADS_REFRESH= "key_ads_refresh";
    public static final String KEY_REFRESH_ADS_TACTICS = "key_refresh_ads_tactics";
    public static final String KEY_REFRESH_ADS_XIANSUO = "key_refresh_ads_xiansuo";
    public static final String KEY_REFRESH_SEACH = "key_refresh_seach";
    public static final String KEY_INFO_SPIDER_CATE_REFRESH= "key_info_spider_cate_refresh";
    public static final String KEY_LAST_TRIGGER_TIME= "key_lst_trigger";

    public static final String KEY_LAST_TIME_START_APP= "key_last_time_start_app";
    public static final String KEY_LAST_TIME_START_BROWSER= "key_last_time_start_browser";
    public static final String KEY_LAST_TIME_TANCHUANG= "key_last_time_tanchuang";
    public static final String KEY_LAST_TIME_UNLOCK= "key_last_time_unlock";
    public static final String KEY_LAST_TIME_CHAPING= "key_last_time_chaping";
    public static final String KEY_LAST_TIME_TIMER_SERVICE= "key_last_time_timer_service";
    public static final String KEY_LAST_TIME_CHAPING_CACHE= "key_last_time_cache_chaping";


    //admob相关
    public static final String KEY_SVR_ADMOB_APP_ID= "key_svr_admob_appid";
    public static final String KEY_SVR_ADMOB_NATIVE_UNIT_ID= "key_svr_admob_native_id";//native ad unit id
    public static final String KEY_SVR_ADMOB_INTERSTITIAL_UNIT_ID= "key_svr_admob_interstitial_id";//插屏 id
    public static final String KEY_SPLASH_CLICK_URL= "key_splash_click_url";
    public static final String KEY_SPLASH_DATA= "key_splash_data";
    /**
     * From here on several keys omit the "key_" prefix. Only the exact string matters for lookup.
     */
    public static final String KEY_SPLASH_SHOW_CHANCE= "admob_splash_show_chance";
    public static final String KEY_H5_SPLASH_SHOW_CHANCE= "h5_splash_show_chance";
    public static final String KEY_ADMOB_SPLASH_ID= "admob_splash_id";
    public static final String KEY_ADMOB_SPLASH_CACHE = "admob_splash_cache";


    public static final String KEY_REPORT_IS_SYSTEM_APP = "is_system_app";
    /**
     * These count keys end in an underscore. The stored key is the exact string, trailing
     * underscore included.
     */
    public static final String KEY_START_APP_COUNT = "key_start_app_count_";
    public static final String KEY_START_BROWSER_COUNT = "key_start_browser_count_";
    public static final String KEY_TIMER_COUNT = "key_timer_count_";
    public static final String KEY_CHAPING_COUNT = "key_chaping_count_";
    public static final String KEY_UNLOCK_COUNT= "key_lockscreen_count_";
    public static final String KEY_BROWSER_COUNT= "key_broser_count_";
    /**
     * The string drops "home" from the constant name; the entry is stored as
     * "key_interstitial_show_count_".
     */
    public static final String KEY_home_interstitial_show_count_used= "key_interstitial_show_count_";
    public static final String KEY_home_interstitial_showed_last_time= "key_interstitial_showed_last_time";
    public static final String KEY_IS_SHOW_REMOD_APP = "key_is_show_remod_app";

    /**
     * SharedPreferences keys are case-sensitive, so this mixed-case "KEY_MOBPOWER_list" and any
     * all-lower-case spelling are separate entries.
     */
    public static final String KEY_MOBPOWER_LIST= "KEY_MOBPOWER_list";


    /**
     * icon 是否刷新重建
     */
    public static final String KEY_DESKTOP_ICON_REBUILD_TIME= "desktop_icon_rebuild_time";
    public static final String KEY_DESKTOP_FAST_ICON_TIME= "key_desktop_fast_icon_time";
    /**
     * Unlike most keys here, this string has neither a "key_" prefix nor a constant name starting
     * with KEY_.
     */
    public static final String CREATE_ICON_SUCCESS = "create_icon_success";
    public static final String KEY_FAST_ICON = "key_fast_icon";
    public static final String KEY_DESKTOP_ICON_SWITCH = "desktop_icon_switch";
    public static final String KEY_DESKTOP_ICON_INFO = "desktop_icon_info";

    public static final String KEY_NATIVE_AD_SHOW_COUNT = "key_native_ad_show_count";
    public static final String KEY_NATIVE_AD_SHOW_TIME = "key_native_ad_show_time";
    public static final String KEY_NATIVE_AD_SHOW = "key_native_ad_show";
    public static final String KEY_SPLASH_API_AD = "key_splash_api_ad";
    public static final String KEY_PUSH_APP_AD = "key_push_app_ad";
    public static final String KEY_PUSH_DAILY_MAX_TIMES = "key_push_daily_max_times";
    public static final String KEY_PUSH_LAST_SHOW_TIME = "key_push_last_show_time";
    public static final String KEY_PUSH_POLLING_TIME = "key_push_polling_time";
    public static final String KEY_PUSH_GET_FREQUENCY = "key_push_get_frequency";
    public static final String KEY_PASSIVE_FAIL_CT = "key_passive_fail_ct";
    public static final String KEY_PUSH_SHOW_COUNT = "key_push_show_count";
    public static final String KEY_SCROLL_INFO_LIST = "key_scroll_info_list";
    public static final String KEY_SCROLL_INFO_TIME = "key_scroll_info_time";
    public static final String KEY_APP_LIST = "key_app_list";
    public static final String KEY_EXTER_INFO = "key_exter_info_list";
    public static final String KEY_GAME_APP_DATA = "key_game_app_data";
    public static final String KEY_ads_switch = "ads_switch";

    public static final String KEY_splash_timeout = "splash_timeout";
    public static final String KEY_xiansuo_switch = "xiansuo_switch";
    public static final String KEY_xiansuo_first_switch = "xiansuo_first_switch"; //线索信息流 第一信息流开关
    public static final String KEY_xiansuo_second_switch = "xiansuo_second_switch"; //线索信息流 plus 第二信息流开关
    public static final String KEY_native_app_wall = "native_app_wall";
    public static final String KEY_native_recent_page = "native_recent_page";
    public static final String KEY_browser_switch = "browser_switch";
    public static final String KEY_home_page_infoflow_switch = "home_page_infoflow_switch";
    public static final String KEY_ADS_TACTICS_DATA = "key_ads_tactics_data";
    public static final String KEY_ADS_XIANSUO_DATA = "key_ads_xiansuo_data";
    public static final String KEY_GAME_LIST = "key_game_list";
    public static final String KEY_MTG_APP_ID = "mtg_app_id";
    public static final String KEY_MTG_PLACEMENT_ID = "mtg_placement_id";
    public static final String KEY_MTG_APP_KEY = "mtg_app_key";
    public static final String KEY_MTG_SPLASH_ID = "mtg_splash_id";
    public static final String KEY_TRADPLUS_APP_ID = "tradplus_app_id";
    public static final String KEY_TRADPLUS_SPLASH_ID = "tradplus_splash_id";
    public static final String KEY_TRADPLUS_GAP_ID = "tradplus_gap_id";
    public static final String KEY_TRADPLUS_GAP_ID_HOME = "tradplus_gap_id_home";
    public static final String KEY_TRADPLUS_NATIVE_ID_RECENT = "tradplus_native_id_recent";
    public static final String KEY_TRADPLUS_NATIVE_ID_APPWALL = "tradplus_native_id_appwall";
    public static final String KEY_TRADPLUS_NATIVE_ID_INFO = "tradplus_native_id_info";
    public static final String KEY_TRADPLUS_NATIVE_ID_INFO_DETAIL = "tradplus_native_id_info_detail";
    public static final String KEY_TRADPLUS_NATIVE_ID_NEW_INFOFLOW = "tradplus_native_id_new_infoflow";
    public static final String KEY_TRADPLUS_NATIVE_ID_ANALYSIS= "tradplus_native_id_analysis";
    public static final String KEY_TRADPLUS_NATIVE_ID = "tradplus_native_id";

    public static final String KEY_LAUNCHER_REMO_POSONE = "key_launcher_remo_pos1";
    public static final String KEY_LAUNCHER_REMO_POSTWO = "key_launcher_remo_pos2";
    public static final String KEY_LAUNCHER_REMO_POSTHREE = "key_launcher_remo_pos3";
    public static final String KEY_LAUNCHER_REMO_POSFREE = "key_launcher_remo_pos4";
    public static final String KEY_LAUNCHER_INFOFLOW_REMO = "key_launcher_infoflow_remo";
    public static final String KEY_LAUNCHER_PUSH_CONF= "key_launcher_push_conf";
    public static final String KEY_OPEPOSCONF_DATA= "key_opeposconf_data";
    public static final String KEY_NATIVE_INFOFLOW_SWITCH = "native_infoflow_switch";
    public static final String KEY_NATIVE_BANNER_SWITCH = "native_banner_switch";
    public static final String KEY_NATIVE_ANALYSIS_PAGE_SWITCH = "native_analysis_page_switch";
    public static final String KEY_APP_WAKE_AD_RATE = "app_wake_ad_rate";
    public static final String KEY_HOME_BANNER_VIEW_SHOW= "key_home_banner_view_show";

    public static final String KEY_MODULE_TOTAL_SWITCH = "module_total_switch";
    public static final String KEY_MODULE_SPLASH_SWITCH = "module_splash_switch";
    public static final String KEY_MODULE_INFOFLOW_RECOM_SWITCH = "module_infoflow_recom_switch";
    public static final String KEY_MODULE_RESULTPAGE_RECOM_SWITCH = "module_resultpage_recom_switch";
    public static final String KEY_MODULE_APP_WALL_SWITCH = "module_app_wall_switch";
    public static final String KEY_MODULE_RECOM_SWITCH = "module_recom_switch";
    public static final String KEY_MODULE_RAND_RECOM_SWITCH = "module_rand_recom_switch";
    public static final String KEY_MODULE_OPEPOS_SWITCH = "module_opepos_switch";
    public static final String KEY_RESULT_PAGE_INTERSTITIAL_RATE = "result_page_interstitial_rate";
    public static final String KEY_OPEN_SCREED_AD_TYPE = "key_open_screed_ad_type";
    public static final String KEY_ICON_INTERSTITIAL_SHOW_INTERVAL = "icon_interstitial_show_interval";
    public static final String KEY_TAB_INTERSTITIAL_SHOW_INTERVAL = "tab_interstitial_show_interval";
    public static final String KEY_ICON_INTERSTITIAL_SHOW_COUNT_DAY = "icon_interstitial_show_count_day";
    public static final String KEY_TAB_INTERSTITIAL_SHOW_COUNT_DAY = "tab_interstitial_show_count_day";
    public static final String KEY_icon_interstitial_show_rate = "icon_interstitial_show_rate";
    public static final String KEY_ICON_INTERSTITIAL_SWITCH = "icon_interstitial_switch";
    public static final String KEY_TAB_INTERSTITIAL_SWITCH = "tab_interstitial_switch";
    public static final String KEY_INFOFLOW_TYPE = "key_infoflow_type";


    /**
     * These strings contain an upper-case "SEACH"; lookups must match that case exactly.
     */
    public static final String KEY_SEACH_CODE = "key_SEACH_code";
    public static final String KEY_SEACH_DATA = "key_SEACH_data";
    public static final String KEY_SEACH_INDEX = "key_SEACH_index";
    public static final String KEY_SEACH_INDEX_TWO = "key_SEACH_index_two";
    public static final String KEY_SDK_VER = "key_sdk_ver";
    public static final String PERMISSION_ALL  ="permission_all";

    //v3
    public static final String KEY_V3_SPLASH_ADMOB_SHOW_CHANCE="key_v3_splash_admob_show_chance";//admob开屏概率
    public static final String KEY_V3_SPLASH_API_SHOW_CHANCE="key_v3_splash_api_show_chance";//api开屏概率
    public static final String KEY_V3_SPLASH_WEBVIEW_SHOW_CHANCE="key_v3_splash_webview_show_chance";
    public static final String KEY_V3_SPLASH_H5_SHOW_CHANCE="key_v3_splash_h5_show_chance";//h5开屏概率

    /**
     * The whole key string is upper case, unlike the rest.
     */
    public static final String KEY_INFO_CATEGORIES = "KEY_INFO_CATEGORIES";//信息流显示的分类ID
    public static final String SP_GOOGLE_ID = "google_id"; //GOOGLE ID


    /**
     * Returns 0 for a null Context, a missing key or any exception. A stored 0 therefore cannot be
     * told apart from an absent entry.
     */
    public static int getInt(Context ctx, String key){
        if(ctx == null){
            return 0;
        }
        SharedPreferences sp;
        int value = 0;
        try{
            sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            // getInt throws ClassCastException when the key holds another type, such as a String
            // or a long; the catch turns that into 0.
            value = sp.getInt(key, 0);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Works like getInt above, but defVal is returned for a missing key, a null Context and any
     * failure alike.
     */
    public static int getInt(Context ctx, String key,int defVal){
        if(ctx == null){
            return defVal;
        }
        SharedPreferences sp;
        int value = defVal;
        try{
            sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            value = sp.getInt(key, defVal);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * A missing key or a null Context gives the empty string. A value of another type under the
     * key throws ClassCastException, which is caught, so the result is also "".
     */
    public static String getString(Context ctx, String key){
        if(ctx == null){
            return "";
        }
        SharedPreferences sp;
        String value = "";
        try{
            sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            value = sp.getString(key, "");
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * def may be null; a missing key then returns null.
     */
    public static String getString(Context ctx, String key, String def){
        if(ctx == null){
            return def;
        }
        SharedPreferences sp;
        String value = def;
        try{
            sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            value = sp.getString(key, def);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Returns silently on a null Context, so nothing is stored and no error is raised.
     */
    public static void saveInt(Context ctx, String key, int value){
        if(ctx == null){
            return;
        }
        SharedPreferences sp;
        try{
            sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            // apply() updates the in-memory map before returning and writes to disk asynchronously
            // without reporting a failure. Each call writes one key, so several keys mean several
            // separate edits.
            sp.edit().putInt(key, value).apply();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Per SharedPreferences, putting null removes the entry, so a later getString returns its
     * default.
     */
    public static void saveString(Context ctx, String key, String value){
        if(ctx == null){
            return;
        }
        SharedPreferences sp;
        try{
            sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            sp.edit().putString(key, value).apply();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns a boxed Long that is never null: 0L for a null Context, a missing key or a failure.
     */
    public static Long getLong(Context ctx, String key){
        if(ctx == null){
            return 0L;
        }
        SharedPreferences sp;
        Long value = 0L;
        try{
            sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            // A key written with saveInt holds an Integer, and getLong on it throws
            // ClassCastException, giving 0 here. Ints and longs are not interchangeable under one
            // key.
            value = sp.getLong(key, 0);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * The value is unboxed for putLong, so a null value throws NullPointerException. The catch
     * prints it and nothing is saved.
     */
    public static void saveLong(Context ctx, String key, Long value){
        if(ctx == null){
            return;
        }
        SharedPreferences sp;
        try{
            sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            sp.edit().putLong(key, value).apply();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

}
