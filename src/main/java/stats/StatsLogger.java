package stats;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;

/** Sends one named figure (for instance a time in ms) to the app's analytics. */
public class StatsLogger {

    public static void log(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("value", value);
        Analytics.getInstance().logEvent(key, params, true);
    }
}
