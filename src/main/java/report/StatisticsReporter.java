package report;

import android.util.ArrayMap;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import analytics.Analytics;

/** Reports what the user does with a junk entry or process (action "2": ignore / whitelist). */
public final class StatisticsReporter {
    private StatisticsReporter() {
    }

    public static void report(String action, ProcessModel process) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("action", action);
        params.put("package", process.getPackageName());
        Analytics.getInstance().logEvent("junk_process_action", params, false);
    }

    public static void report(String action, int junkType, String name) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("action", action);
        params.put("type", String.valueOf(junkType));
        params.put("name", name);
        Analytics.getInstance().logEvent("junk_item_action", params, false);
    }
}
