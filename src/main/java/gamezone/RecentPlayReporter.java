package gamezone;

import android.content.Context;
import android.util.ArrayMap;

import analytics.Analytics;

/**
 * Analytics of the recently played games.
 */
public class RecentPlayReporter {
    public static void reportPageView(Context context, String pageName) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("page_name", pageName);
        Analytics.getInstance().trackEvent(context, "game_zone_index_pv", params);
    }
}
