package analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import util2.Logger;

/**
 * The app's event analytics. Its sink (Firebase Analytics) is not in the build, so each event
 * goes to the log under the "Analytics" tag, with its parameters. The code names the same
 * operation under several names; they all end in {@link #send(String, Object)}.
 */
public class Analytics {
    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** The EU consent flag changed (UserPrefs.setOumeiCheck). */
    public static void onOumeiCheckChanged(boolean checked) {
        Logger.info(TAG, "oumei check " + checked);
    }

    private void send(String event, Object params) {
        Logger.info(TAG, event + (params == null ? "" : " " + params));
    }

    public void logEvent(String event, Map<String, String> params, boolean now) {
        send(event, params);
    }

    public void logEvent(Context context, String event, Bundle params) {
        send(event, params);
    }

    public void logEvent(String event) {
        send(event, null);
    }

    public void logEventMap(String event, Map<String, String> params, boolean now) {
        send(event, params);
    }

    public void logEventOnly(String event) {
        send(event, null);
    }

    public void logEventWithBundle(Context context, String event, Bundle params) {
        send(event, params);
    }

    public void report(String event, Map<String, String> params, boolean now) {
        send(event, params);
    }

    public void reportBundleEvent(Context context, String event, Bundle params) {
        send(event, params);
    }

    public void reportEvent(String event, Map<String, String> params, boolean now) {
        send(event, params);
    }

    public void reportSimpleEvent(String event) {
        send(event, null);
    }

    public void track(String event, Map<String, String> params, boolean now) {
        send(event, params);
    }

    public void trackEvent(String event) {
        send(event, null);
    }

    public void trackEvent(Context context, String event, Bundle params) {
        send(event, params);
    }

    public void trackEvent(Context context, String event, Map<String, String> params) {
        send(event, params);
    }

    public void trackPage(Context context, String event, Map<String, String> params) {
        send(event, params);
    }

    public void trackPageEvent(String event, Map<String, String> params, boolean now) {
        send(event, params);
    }
}
