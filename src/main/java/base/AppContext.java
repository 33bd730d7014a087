package base;

import android.content.ContextWrapper;
import android.os.Bundle;

import appcontext.AppContextHolder;
import util2.Logger;

/**
 * The application as the analytics see it: it logs the events the screens report and hands them to
 * its reporter. Events go to the app's log.
 */
public class AppContext extends ContextWrapper {
    private static final String TAG = "Analytics";
import java.util.HashMap;

import appcontext.AppContextHolder;
import bi.com.tcl.bi.DataReport;
import util2.Logger;

/** The app's analytics front: the event log and the BI reporter the events go to. */
public class AppContext extends ContextWrapper {
    private static AppContext instance;
    private final Reporter reporter = new Reporter();

    private AppContext() {
        super(AppContextHolder.getContext());
    }

    public static synchronized AppContext get() {
        if (instance == null || instance.getBaseContext() != AppContextHolder.getContext()) {
            instance = new AppContext();
        }
        return instance;
    }

    public void logEvent(String tag, Bundle bundle) {
        Logger.info(TAG, "event %s %s", tag, bundle);
    public void logEvent(String event, Bundle bundle) {
        Logger.logEvent("Analytics", "%s %s", event, bundle);
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** Sends an event's fields, or clears a counted event. */
    public static class Reporter {
        public void sendBundle(String tag, Bundle bundle) {
            Logger.info(TAG, "send %s %s", tag, bundle);
        }

        public void clearEvent(String tag) {
            Logger.info(TAG, "clear %s", tag);
    /** Hands events to the BI reports (DataReport), the event name as the report type. */
    public static class Reporter {

        public void sendBundle(String event, Bundle bundle) {
            HashMap<String, String> map = new HashMap<>();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    map.put(key, String.valueOf(bundle.get(key)));
                }
            }
            map.put("type", event);
            DataReport.customReport(map);
        }

        /** A counted event: the report carries the event name alone. */
        public void clearEvent(String event) {
            sendBundle(event, null);
        }
    }
}
