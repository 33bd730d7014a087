package notice;

import analytics.Analytics;

/** Tells the app's analytics that a junk clean has started. */
public class CleanNotifier {

    public static void onCleanStart() {
        Analytics.getInstance().logEvent("junk_clean_start");
    }
}
