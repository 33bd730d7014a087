/*
 * Builds ad display and page-view analytics events and sends each one to three places: the data
 * hub client, the app context's event log and the app context's reporter. Each public report
 * method does nothing unless DebugConfig.isEnabled() returns true. When enabled, it logs a line
 * and packs its arguments into a Bundle under keys held as instance fields. It then passes the
 * bundle to the shared static sendEvent. The report methods read those keys through getInstance()
 * rather than through this, so the singleton must be obtainable before any key is used.
 */
package app.analytics;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import tct.gpdatahub.sdk.TctDataHubEventType;

import base.AppContext;
import config.DebugConfig;
import appcontext.AppContextHolder;
import datahub.DataHubClient;
import util2.Logger;

public class AdEventTracker {

    /**
     * Created on the first getInstance call and reused afterwards; getInstance does no locking
     * around the null check.
     */
    private static AdEventTracker instance;

    /**
     * Bundle keys and event tags are instance fields, so code reads them through getInstance();
     * only some of them are used by the report methods below.
     */
    private String idKey = "ID";
    private String stateKey = "state";
    private String netStateKey = "net_state";
    private String functionPvKey = "function_pv";
    private String netPvKey = "net_pv";
    private String adsOpenPvKey = "ads_open_pv";
    private String adsOpenNetPvKey = "ads_open_net_pv";

    private String triggerNaKey = "trigger_na";
    private String triggerInKey = "trigger_in";
    private String triggerPuNaKey ="trigger_pu_na";
    private String triggerPuInKey ="trigger_pu_in";
    private String loadTimeKey = "load_time";
    private String advertisersKey = "advertisers";
    private String errorCodeKey = "error_code";
    private String validKey = "valid";
    private String sourceKey = "source";
    private String showTimeKey = "show_time";
    private String timeKey = "time";


    private String operateCloseKey = "operate_close";
    private String operateClickKey = "operate_click";
    private String operateSKey = "operate_s";
    private String operatePvKey = "operate_pv";
    private String operateSwitchKey = "operate_switch";

    private String supplyClickKey = "supply_click";
    private String supplySFKey = "supply_s_f";
    private String supplySSKey = "supply_s_s";
    private String supplyAdGetAdsKey = "supply_ad_getAds";
    private String supplyAdRFKey = "supply_ad_r_f";

    private String adClickKey = "ad_click";
    private String adDisplayKey = "ad_display";
    private String adSFKey = "ad_s_f";
    private String adSSKey = "ad_s_s";
    private String adGetAdsKey = "ad_getAds";
    private String adRFKey = "ad_r_f";
    private String adRSStayKey = "ad_r_s_stay";
    private String adRSKey = "ad_r_s";
    private String adRKey = "ad_r";
    private String adSwitchKey = "ad_switch";
    private String adPvKey = "ad_pv";

    /**
     * Public placement labels for callers to use; no method in this class reads them.
     */
    public static String cleanNa = "clean_na"; // 清理广告
    public static String boostNa = "boost_na";// 加速广告
    public static String saveNa = "save_na"; // 内置人家广告
    public static String coolNa = "cool_na";// 降温广告
    public static String junkIn = "jk_in";// 垃圾清理广告内部
    public static String boostIn = "bt_in";// 加速内部
    public static String saveIn = "save_in";// 内置广告内部
    public static String coolIn = "cool_in"; // 降温内部
    public static String recommendClean = "Recommend_clean";
    public static String recommendBoost = "Recommend_boost";
    public static String CLEAN_RESULT_OPERATE = "clean_result_operate";
    public static String BOOST_RESULT_OPERATE = "boost_result_operate";
    public static String CLEAN_RESULT_AD = "clean_result_ad";
    public static String BOOST_RESULT_AD = "boost_result_ad";
    public static String PAGE_CPU_COOL = "cool_result";
    public static String PAGE_CPU_COOL_INLINE_AD = "cool_result_inl";

    private AdEventTracker() {}

    public static AdEventTracker getInstance(){
        if(instance == null){
            instance = new AdEventTracker();
        }
        return instance;
    }

    /**
     * A non-null bundle is copied key by key into a map and recorded on the data hub by time. A
     * null bundle skips the data hub but is still passed to logEvent and then to clearEvent or
     * sendBundle. When times is true, the reporter's entry for the tag is cleared instead of the
     * bundle being sent. Every caller in this class passes false.
     */
    private static void sendEvent(String tag, Bundle bundle, boolean times) {
        if (bundle != null) {
            Set<String> set = bundle.keySet();
            Map<String, Object> map = new HashMap<>();
            for (String key : set) {
                // Bundle.getString yields null for a key whose value is not a String, so such
                // values reach the map as null.
                map.put(key, bundle.getString(key));
            }
            DataHubClient.forContext(AppContextHolder.getContext()).recordEventWithData(TctDataHubEventType.TYPE_RECORD_BY_TIME, tag, map);
        }

        AppContext.get().logEvent(tag, bundle);
        // The times flag picks exactly one reporter action: clearing the tag, or sending the
        // bundle under the tag.
        if (times) {
            AppContext.get().getReporter().clearEvent(tag);
        } else {
            AppContext.get().getReporter().sendBundle(tag, bundle);
        }
    }

    /**
     * Sends the ID and time strings under the "ID" and "time" keys with the "ad_display" tag, so
     * each call produces one event.
     */
    public void reportAdDisplay(String ID, String time){
        if (DebugConfig.isEnabled()) {
            Logger.log("filemanager_adsdk", "埋点上传 ,ad_display,ID is :" + ID + " ; time = " + time);
            Bundle bundle = new Bundle();
            bundle.putString(AdEventTracker.getInstance().idKey, ID);
            bundle.putString(AdEventTracker.getInstance().timeKey, time);
            sendEvent(AdEventTracker.getInstance().adDisplayKey, bundle, false);
        }
    }

    /**
     * Sends the ID and netPv under "ID" and "net_pv" with the "operate_pv" tag. The netState
     * argument is stored under the "ads_open_pv" key.
     */
    public void reportOperatePv(String ID, String netPv, String netState){
        if (DebugConfig.isEnabled()) {
            Logger.log("filemanager_adsdk", "埋点上传 ,operate_pv,ID is :" + ID + " ; net_pv = " + netPv + " ; net_state = " + netState);
            Bundle bundle = new Bundle();
            bundle.putString(AdEventTracker.getInstance().idKey, ID);
            bundle.putString(AdEventTracker.getInstance().netPvKey, netPv);
            bundle.putString(AdEventTracker.getInstance().adsOpenPvKey, netState);
            sendEvent(AdEventTracker.getInstance().operatePvKey, bundle, false);
        }
    }

    /**
     * Sends all four arguments under "ID", "function_pv", "net_pv" and "ads_open_pv" with the
     * "ad_pv" tag; null arguments are put into the bundle as they are.
     */
    public void reportAdPv(String ID, String functionPv, String netPv, String adsOpenPv){
        if (DebugConfig.isEnabled()) {
            Logger.log("filemanager_adsdk", "埋点上传 ,ad_pv,ID is :" + ID + " ; function_pv = " + functionPv+ " ; net_pv = " + netPv + " ; ads_open_pv = " + adsOpenPv);
            Bundle bundle = new Bundle();
            bundle.putString(AdEventTracker.getInstance().idKey, ID);
            bundle.putString(AdEventTracker.getInstance().functionPvKey, functionPv);
            bundle.putString(AdEventTracker.getInstance().netPvKey, netPv);
            bundle.putString(AdEventTracker.getInstance().adsOpenPvKey, adsOpenPv);
            sendEvent(AdEventTracker.getInstance().adPvKey, bundle, false);
        }
    }
}
