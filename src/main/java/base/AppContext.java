package base;

import android.content.ContextWrapper;
import android.os.Bundle;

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

    public void logEvent(String event, Bundle bundle) {
        Logger.logEvent("Analytics", "%s %s", event, bundle);
    }

    public Reporter getReporter() {
        return reporter;
    }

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
