package stats;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;

/**
 * The junk screen's counted events and timers, sent to the app's analytics: an event by its
 * name; a timed stretch by its start and by its length in ms.
 */
public class StatsReporter {
    public static final String EVENT_JUNK_ENTER = "junk_enter";
    public static final String EVENT_NETWORK_AVAILABLE = "junk_network_available";
    public static final String EVENT_NETWORK_SCAN = "junk_network_scan";
    public static final String EVENT_SCAN_BACK = "junk_scan_back";
    public static final String EVENT_SCAN_HOME = "junk_scan_home";
    public static final String EVENT_SCAN_RESULT_SHOW = "junk_scan_result_show";
    public static final String EVENT_CLEAN_CLICK = "junk_clean_click";
    public static final String CLEAN_FROM_NOTIFICATION = "junk_clean_from_notification";
    public static final String CLEAN_FROM_TOAST = "junk_clean_from_toast";
    public static final String CLEAN_FROM_SHORTCUT = "junk_clean_from_shortcut";
    public static final String CLEAN_FROM_STORAGE = "junk_clean_from_storage";
    public static final String CLEAN_FROM_INSTALL = "junk_clean_from_install";
    public static final String CLEAN_FROM_QUICK = "junk_clean_from_quick";
    public static final String RESULT_FROM_NOTIFICATION = "junk_result_from_notification";
    public static final String RESULT_FROM_TOAST = "junk_result_from_toast";
    public static final String RESULT_FROM_SHORTCUT = "junk_result_from_shortcut";
    public static final String RESULT_FROM_STORAGE = "junk_result_from_storage";
    public static final String RESULT_FROM_INSTALL = "junk_result_from_install";
    public static final String RESULT_FROM_QUICK = "junk_result_from_quick";
    public static final String TIMER_JUNK_PAGE = "junk_page_time";
    public static final String TIMER_JUNK_SCAN = "junk_scan_time";
    public static final String TIMER_JUNK_LIST = "junk_list_time";
    public static final String TIMER_JUNK_DURATION = "junk_duration";

    public static void report(String event) {
        Analytics.getInstance().logEvent(event);
    }

    /** Sends the start of a timed stretch under the timer's name. */
    public static void startTimer(String timer) {
        Analytics.getInstance().logEvent(timer + "_start");
    }

    /** Sends the time from startTime (wall clock, ms) to now under the timer's name. */
    public static void reportDuration(String timer, long startTime) {
        Map<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
        Analytics.getInstance().logEvent(timer, params, false);
    }
}
