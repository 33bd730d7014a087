/*
 * Holds the event names used by the cleaning, boost, cool, save and recommendation result flows,
 * with static methods that report them. Each report method turns a name plus an optional value
 * into a Bundle and passes it to sendTitleEvent. That method always logs the event on the app
 * context first. It then either records a plain count on the data hub and clears the reporter's
 * entry, or records the bundle's strings as event data and sends the bundle to the reporter. Every
 * report method is gated on DebugConfig.isEnabled(). reportTitleOncePerDay also throttles each
 * name using a timestamp kept in PrefsUtils. The last three methods only forward to the count,
 * source and display-time reporters.
 */
package app.analytics;

import android.os.Bundle;

import app.ui.PrefsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import tct.gpdatahub.sdk.TctDataHubEventType;

import base.AppContext;
import config.DebugConfig;
import datahub.DataHubClient;
import util2.Logger;

public class EventReporter {

    /**
     * Each of these strings is passed as titleName and used unchanged as the event tag. They are
     * public static but not final, so callers can reassign them.
     */
    public static String phoneboostCleanupResultPv = "phoneboost_cleanup_result_pv";//一键加速结果页停留的装机量
    public static String phoneboostCleanupResultNetPv = "phoneboost_result_net_pv";//一键加速结果页停留的联网装机量
    public static String phoneboostCleanupResultNativePv = "phoneboost_cleanup_result_native_pv";//【一键加速结果页停留】【用完就扔】的展示量
    public static String phoneboostCleanupResultInlPv = "phoneboost_cleanup_result_inl_pv";//【一键加速结果页停留】【内部】的展示量
    public static String phoneboostCleanupResultNadPv = "phoneboost_cleanup_result_nad_pv";//【一键加速结果页停留】【嵌入】的展示量
    public static String phoneboostCleanupResultIconPv = "phoneboost_cleanup_result_icon_pv";//【一键加速结果页停留】【图标】的展示量
    public static String phoneboostCleanupResultToolbarPv = "phoneboost_cleanup_result_toolbar_pv";//【一键加速结果页停留】【PV】的展示量
    public static String phoneboostCleanupResultSidebarPv = "phoneboost_cleanup_result_sidebar_pv";//【一键加速结果页停留】【横幅】的展示量
    public static String phoneboostCleanupResultAnalyzePv = "phoneboost_cleanup_result_analyze_pv";//【一键加速结果页停留】【分析首卡的】展示量
    public static String phoneboostNativeNetAdopenPv = "phoneboost_native_net_adopen_pv";//【一键加速结果页停留】【用完就扔】【联网状态】的数据装机量
    public static String phoneboostInlNetAdopenPv = "phoneboost_inl_net_adopen_pv";




    /**
     * In reportTitleOncePerDay the name also serves as the PrefsUtils key for its last upload
     * time, so two names with equal text would share one daily slot.
     */
    public static String saveCardShowPv = "save_card_show_pv";//save优化结果页首卡展现PV
    public static String saveCardClickPv = "save_card_click_pv";//save优化结果页首卡点击PV
    public static String saveDisplayResultPv = "save_display_result_pv";//【save优化结果页停留】【装机推荐】的展示量
    public static String saveDisplayResultNetPv = "save_display_result_net_pv";//【save优化结果页停留】【装机推荐】【联网】的展示量
    public static String functionUnion1Uv = "function_union_1_uv";//save优化结果页装机推荐联网后广告展示人数
    public static String saveDisplayResultNetAdopenPv = "save_display_result_net_adopen_pv";//【save优化结果页停留】【装机推荐】【联网状态】的数据装机量

    public static String coolCardShowPv = "cool_card_show_pv";//cool优化结果页首卡展现PV
    public static String coolCardClickPv = "cool_card_click_pv";//cool优化结果页首卡点击PV
    public static String coolResultPv = "cool_result_pv";//【cool降温结果页停留】的装机量
    public static String coolResultNetPv = "cool_result_net_pv";//【cool降温结果页停留】的联网装机量
    public static String coolResultNetAdopenPv = "cool_result_net_adopen_pv";//【cool降温结果页停留】【联网状态】的数据装机量

    public static String junkcleanAllEntrancePv = "junkclean_all_entrance_pv";//垃圾清理所有入口PV
    public static String junkcleanBackExitPv = "junkclean_back_exit_pv";//垃圾清理页面返回退出情况PV
    public static String junkcleanOtherExitPv = "junkclean_other_exit_pv";//垃圾清理页面其他退出情况PV
    public static String junkcleanNetPv = "junkclean_net_pv";//进入垃圾清理主动联网PV
    public static String junkcleanCh1NetPv = "junkclean_ch1_net_pv";//通道1广告联网PV
    public static String junkcleanScanResultPv = "junkclean_scan_result_pv";//【垃圾清扫后结果页】的展示量
    public static String junkcleanScanResultIconPv = "junkclean_scan_result_icon_pv";//【垃圾清扫后结果页】【图标】的展示量
    public static String junkcleanScanResultToolbarPv = "junkclean_scan_result_toolbar_pv";//【垃圾清扫后结果页】【PV】的展示量
    public static String junkcleanScanResultSidebarPv = "junkclean_scan_result_sidebar_pv";//【和垃圾清扫后结果页】【横幅】的展示量
    public static String junkcleanScanResultNoticePv = "junkclean_sacn_result_notice_pv";//【垃圾清扫后结果页】【通知栏】的展示量
    public static String junkcleanScanResultLauncherPv = "junkclean_scan_result_launcher_pv";//【垃圾清扫后结果页】【搜索图标】的展示量
    public static String junkcleanScanResultAnalyzePv = "junkclean_scan_result_analyze_pv";//【垃圾清扫后结果页】【分析首卡的】展示量
    public static String junkcleanScanResultCleanPv = "junkclean_scan_result_clean_pv";//【清理后清扫结果页】的展示量
    public static String junkcleanScanResultCleanIconPv = "junkclean_scan_result_clean_icon_pv";//【清理后清扫结果页】【图标】的展示量
    public static String junkcleanScanResultCleanToolbarPv = "junkclean_scan_result_clean_toolbar_pv";//【清理后垃圾清扫结果页】【PV】的展示量
    public static String junkcleanScanResultCleanSidebarPv = "junkclean_scan_result_clean_sidebar_pv";//【清理后垃圾清扫结果页】【横幅】的展示量
    public static String junkcleanScanResultCleanNoticePv = "junkclean_scan_result_clean_notice_pv";//【清理后垃圾清扫结果页】【通知栏】的展示量
    public static String junkcleanScanResultCleanLauncherPv = "junkclean_scan_result_clean_launcher_pv";//【清理后垃圾清扫结果页】【搜索图标】的展示量
    public static String junkcleanScanResultCleanAnalyzePv = "junkclean_scan_result_clean_analyze_pv";//【清理后垃圾清扫结果页】【分析首卡的】展示量
    public static String junkcleanCleanupResultPv = "junkclean_cleanup_result_pv";//【垃圾清扫后清理结果页】的展示量
    public static String junkcleanCleanupResultNetPv = "junkclean_cleanup_result_net_pv";//【垃圾清扫后清理结果页】的联网展示量
    public static String junkcleanCleanupResultNativePv = "junkclean_cleanup_result_native_pv";//【垃圾清扫后清理结果页】【用完就扔】的展示量
    public static String junkcleanCleanupResultInlPv = "junkclean_cleanup_result_inl_pv";//【垃圾清扫后清理结果页】【内部】的展示量
    public static String junkcleanCleanupResultNadPv = "junkclean_cleanup_result_nad_pv";//【垃圾清扫后清理结果页】【嵌入】的展示量
    public static String junkcleanCleanupResultIconPv = "junkclean_cleanup_result_icon_pv";//【垃圾清扫后清理结果页】【图标】的展示量
    public static String junkcleanCleanupResultToolbarPv = "junkclean_cleanup_result_toolbar_pv";//【垃圾清扫后清理结果页】【PV】的展示量
    public static String junkcleanCleanupResultSidebarPv = "junkclean_cleanup_result_sidebar_pv";//【垃圾清扫后清理结果页】【横幅】的展示量
    public static String junkcleanCleanupResultNoticePv = "junkclean_cleanup_result_notice_pv";//【垃圾清扫后清理结果页】【通知栏】的展示量
    public static String junkcleanCleanupResultLauncherPv = "junkclean_cleanup_result_launcher_pv";//【垃圾清扫后清理结果页】【搜索图标】的展示量
    public static String junkcleanCleanupResultAnalyzePv = "junkclean_cleanup_result_analyze_pv";//【垃圾清扫后清理结果页】【分析首卡的】展示量
    public static String junkcleanCleanupResultAnalyzeCardPv = "junkclean_cleanup_result_analyze_card_pv";
    public static String junkcleanCleanupScanResultToolbarPv = "junkclean_cleanup_scan_result_toolbar_pv";//【垃圾清扫后清理结果页——二次结果】【PV】的展示量
    public static String junkcleanCleanupScanResultSidebarPv = "junkclean_cleanup_scan_result_sidebar_pv";//【垃圾清扫后清理结果页——二次结果】【横幅】的展示量
    public static String junkcleanCleanupScanResultNoticePv = "junkclean_cleanup_scan_result_notice_pv";//【垃圾清扫后清理结果页——二次结果】【通知栏】的展示量
    public static String junkcleanCleanupScanResultLauncherPv = "junkclean_cleanup_scan_result_launcher_pv";//【垃圾清扫后清理结果页——二次结果】【搜索图标】的展示量
    public static String junkcleanCleanupScanResultAnalyzePv = "junkclean_cleanup_scan_result_analyze_pv";//【垃圾清扫后清理结果页——二次结果】【分析首卡的】展示量
    public static String junkcleanInlNetAdopenPv = "junkclean_inl_net_adopen_pv";//【垃圾清理【内部】【联网】的展示量
    public static String junkcleanNativeNetAdopenPv = "junkclean_native_net_adopen_pv";//【垃圾清理【用完就扔】【联网】的展示量
    public static String junkcleanCleanupResultNetAdopenPv = "junkclean_cleanup_result_net_adopen_pv";//【垃圾清扫后清理结果页】的联网展示量
    public static String junkcleanDisplayTime = "junkclean_display_time";//垃圾清理结果页面停留时长
    public static String coolDisplayTime = "cool_display_time";//cool专项清理结果页面停留时长
    public static String saveHkDisplayTime = "save_hk_display_time";//Save Boost结果页面停留时长
    public static String coolDisplayQuickExit = "cool_display_quick_exit";//cool专项清理快速退出PV
    public static String saveHkDisplayQuickExit = "save_hk_display_quick_exit";//Save Boost快速退出PV
    public static String junkcleanCleanupByscanResultPv = "junkclean_cleanup_byscan_result_pv";//【清理次结果页】的展示量
    public static String junkcleanCleanupByscanResultIconPv = "junkclean_cleanup_byscan_result_icon_pv";//【清理次结果页】【图标】的展示量
    public static String phoneboostCleanupByscanResultPv = "phoneboost_cleanup_byscan_result_pv";//【加速次结果页】的展示量
    public static String phoneboostCleanupByscanResultIconPv = "phoneboost_cleanup_byscan_result_icon_pv";//【加速次结果页】【图标】的展示量
    public static String phoneboostCleanupByscanResultToolbarPv = "phoneboost_cleanup_byscan_result_toolbar_pv";//【加速次结果页】【PV】的展示量
    public static String phoneboostCleanupByscanResultSidebarPv = "phoneboost_cleanup_byscan_result_sidebar_pv";//【加速次结果页】【横幅】的展示量

    public static String saveNetPv = "save_net_pv";//saveboost联
    public static String saveAdPv = "save_ad_pv";//saveboost投放PV
    public static String saveInlAdPv = "save_inl_ad_pv";//saveboost投放PV内部
    public static String saveInlAdNetPv = "save_inl_ad_net_pv";//【保存boost成功】【退出】【内部】的展示量
    public static String coolNetPv = "cool_net_pv";//cool内部广告联网次数
    public static String coolAdPv = "cool_ad_pv";//CoolBoost投放PV
    public static String coolInlAdPv = "cool_inl_ad_pv";//CoolBoost投放PV
    public static String coolInlAdNetPv = "cool_inl_ad_net_pv";//【CoolBoost降温】【退出】【内部】的展示量
    public static String recommendAdPv = "Recommend_ad_pv";//Recommend投放PV
    public static String recommendAdNetFpv = "Recommend_ad_net_fpv";//Recommend广告联网人次
    public static String recommendTotalNetFpv = "Recommend_total_net_fpv";//Recommend总体联网人次
    public static String functionUnion2Uv = "function_union_2_uv";//首卡功能联合UV
    public static String functionUnion3Uv = "function_union_3_uv";//首卡功能联合3UV

    /**
     * cleanTitle and boostTitle hold the same text as SOURCE_CLEAN and SOURCE_BOOST, so the same
     * string can be either an event tag or a source value.
     */
    public static String cleanTitle = "clean";//清理
    public static String boostTitle = "boost";//加速
    public static String cleanInfoChannel = "clean_info_channel";
    public static String saveInfoChannel = "save_info_channel";
    public static String notificationTitle = "notification";//通知栏

    public static String junkcleanCleanupByscanResultSidebarPv = "junkclean_cleanup_byscan_result_sidebar_pv";
    public static String junkcleanCleanupByscanResultToolbarPv = "junkclean_cleanup_byscan_result_toolbar_pv";
    public static String junkcleanCleanupByscanResultNetPv = "junkclean_cleanup_byscan_result_net_pv";
    public static String junkcleanCleanupByscanResultNoticePv = "junkclean_cleanup_byscan_result_notice_pv";
    public static String junkcleanCleanupByscanResultLauncherPv = "junkclean_cleanup_byscan_result_launcher_pv";

    // Result page: recommendation channel, network and ad states, by source page.
    public static String SOURCE_CLEAN = "clean";
    public static String SOURCE_BOOST = "boost";
    public static String RECOMMEND_ON = "result_recommend_on";
    public static String RECOMMEND_ON_NET = "result_recommend_on_net";
    public static String RESULT_NET = "result_net";
    public static String RESULT_PAGE_ENTRY = "result_page_entry";
    public static String CLEAN_RESULT_SHOW = "clean_result_show";
    public static String CLEAN_RESULT_NET = "clean_result_net";
    public static String CLEAN_RESULT_NET_AD_ON = "clean_result_net_ad_on";
    /**
     * CLEAN_RESULT_AD and BOOST_RESULT_AD hold the same strings as the fields of the same names in
     * AdEventTracker.
     */
    public static String CLEAN_RESULT_AD = "clean_result_ad";
    public static String CLEAN_RESULT_AD_NET = "clean_result_ad_net";
    public static String CLEAN_RESULT_NO_AD = "clean_result_no_ad";
    public static String BOOST_RESULT_SHOW = "boost_result_show";
    public static String BOOST_RESULT_NET = "boost_result_net";
    public static String BOOST_RESULT_AD = "boost_result_ad";
    public static String BOOST_RESULT_AD_NET = "boost_result_ad_net";
    public static String BOOST_RESULT_NO_AD = "boost_result_no_ad";

    /**
     * logEvent runs first in both branches. With times true, the data hub records only the tag and
     * carries no data, so the bundle reaches only logEvent. With times false, the bundle is copied
     * and sent, so it must be non-null because keySet is called on it. Every caller in this class
     * builds a fresh bundle. The data hub context here is AppContext.get(), whereas AdEventTracker
     * uses AppContextHolder.getContext().
     */
    private static void sendTitleEvent(String eventTag, Bundle bundle, boolean times) {
        AppContext.get().logEvent(eventTag, bundle);
        if (times) {
            DataHubClient.forContext(AppContext.get()).recordEvent(TctDataHubEventType.TYPE_RECORD_BY_TIME, eventTag);
            // The reporter is checked for null only in this branch. The else branch calls
            // sendBundle on it directly.
            if (AppContext.get().getReporter() != null)
                AppContext.get().getReporter().clearEvent(eventTag);
        } else {
            // getString turns any non-String value into null in the map. Every bundle built in
            // this class holds only strings.
            Set<String> set = bundle.keySet();
            Map<String, Object> map = new HashMap<>();
            for (String key : set) {
                map.put(key, bundle.getString(key));
            }
            DataHubClient.forContext(AppContext.get()).recordEventWithData(TctDataHubEventType.TYPE_RECORD_BY_TIME,eventTag,map);
            AppContext.get().getReporter().sendBundle(eventTag, bundle);
        }
    }

    /**
     * Sends the source under the "source" key as a data event, so the source value reaches the
     * data hub map and the reporter.
     */
    public static void reportTitleSource(String titleName, String source) {
        if (DebugConfig.isEnabled()) {
            Logger.log("filemanager_adsdk", "埋点上传 ,title is :" + titleName + " ; source = " + source);
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            sendTitleEvent(titleName, bundle, false);
        }
    }

    /**
     * The last upload time defaults to 0 when none is stored, so the first call for a name always
     * passes the check. The window is a rolling 24 hours from the stored time, not a calendar day.
     * For example, with a stored time T, a call at T plus 23 hours gives 82,800,000 ms, which is
     * below 86,400,000 and is skipped. A call at T plus 24 hours passes.
     */
    public static void reportTitleOncePerDay(String titleName) {
        long lastUploadTime = PrefsUtils.getUvLong(titleName, 0L);
        long currentTime = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 is 86,400,000 and fits in an int before being compared with the long
        // difference. If the clock has moved behind the stored time, the difference is negative
        // and reports stay blocked until 24 hours past that stored value.
        boolean ifUploadOncePerDay = currentTime - lastUploadTime >= 24 * 60 * 60 * 1000;
        if (ifUploadOncePerDay) {
            // The debug check sits inside the throttle, so a call made while reporting is disabled
            // does not store a time and does not use up the day's slot.
            if (DebugConfig.isEnabled()) {
                // The timestamp is saved before sending, so an exception thrown from
                // sendTitleEvent still leaves the slot used for the next 24 hours.
                PrefsUtils.putUvLong(titleName, currentTime);
                Logger.log("filemanager_adsdk", "埋点上传 ,title is :" + titleName);
                Bundle bundle = new Bundle();
                // The "content_type" entry only reaches logEvent, because the times-true path
                // records no data on the data hub and sends nothing to the reporter.
                bundle.putString("content_type", "count");
                sendTitleEvent(titleName, bundle, true);
            }
        }
    }

    /**
     * Same count event as the daily variant, but with no throttling, so every enabled call is
     * reported.
     */
    public static void reportTitleCount(String titleName) {
        if (DebugConfig.isEnabled()) {
            Logger.log("filemanager_adsdk", "埋点上传 ,title is :" + titleName);
            Bundle bundle = new Bundle();
            bundle.putString("content_type", "count");
            sendTitleEvent(titleName, bundle, true);
        }
    }

    /**
     * createTime must be a System.currentTimeMillis value. The elapsed milliseconds are sent as a
     * decimal string under "time". For example, a createTime 1500 ms in the past yields "1500". A
     * time base other than the wall clock would produce a meaningless result.
     */
    public static void reportDisplayTime(String titleName, long createTime) {
        if (DebugConfig.isEnabled()) {
            String time = String.valueOf(System.currentTimeMillis() - createTime);
            Logger.log("filemanager_adsdk", "埋点上传 ,title is :" + titleName + " ; pgdisplaytime = " + time);
            Bundle bundle = new Bundle();
            bundle.putString("time", time);
            sendTitleEvent(titleName, bundle, false);
        }
    }

    /**
     * Sends the entrance string under the "entrance" key as a data event through the same path as
     * reportTitleSource.
     */
    public static void reportEntrance(String titleName, String entrance) {
        if (DebugConfig.isEnabled()) {
            Logger.log("filemanager_adsdk", "埋点上传 ,title is :" + titleName + " ; ENTRANCE = " + entrance);
            Bundle bundle = new Bundle();
            bundle.putString("entrance", entrance);
            sendTitleEvent(titleName, bundle, false);
        }
    }

    /**
     * Same as reportTitleCount: a debug-gated count event with no daily throttle.
     */
    public static void reportEvent(String titleName) {
        reportTitleCount(titleName);
    }

    /**
     * Same as reportTitleSource, sending the source under the "source" key.
     */
    public static void reportEventWithSource(String titleName, String source) {
        reportTitleSource(titleName, source);
    }

    /**
     * Same as reportDisplayTime, so createTime must also be a System.currentTimeMillis value.
     */
    public static void reportDuration(String titleName, long createTime) {
        reportDisplayTime(titleName, createTime);
    }
}
