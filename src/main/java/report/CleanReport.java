package report;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import app.junk.model.JunkGroupModel;

/** Sends what a clean is about to remove (how many rows, how many bytes) to the app's analytics. */
public class CleanReport {

    public static void submit(int cleanType, List<JunkGroupModel> items) {
        long size = 0L;
        for (JunkGroupModel item : items) {
            size += item.getSize();
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(cleanType));
        params.put("count", String.valueOf(items.size()));
        params.put("size", String.valueOf(size));
        Analytics.getInstance().logEvent("junk_clean_report", params, true);
    }
}
