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
        }
    }
}
