package stats;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;

/** Figures of the cleaner's pages, each sent to the app's analytics under its key. */
public class StatsCollector {
    public static final String KEY_RESULT_STAY_TIME = "junk_result_stay_time";
    private static final StatsCollector INSTANCE = new StatsCollector();

    public static StatsCollector getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("value", value);
        Analytics.getInstance().logEvent(key, params, false);
    }
}
