package analytics;

import java.util.Map;

import util2.Logger;

/** Reports screen events with their parameters; reports go to the app's log. */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** @param once the event counts once per day */
    public void report(String event, Map<String, String> params, boolean once) {
        Logger.info("Analytics", "report %s %s once=%s", event, params, once);
    }
}
