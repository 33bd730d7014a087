package tip;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.junk.R;

/**
 * The tip that the accessibility service gives while it force-stops apps: the page of the app in
 * turn, the progress text, and the closing toast.
 */
public final class TipTextProvider {
    private static Context appContext;
    private static String progressText;
    private static boolean uninstallViewShown;

    private TipTextProvider() {
    }

    public static synchronized void init() {
        progressText = null;
        uninstallViewShown = false;
    }

    public static synchronized void onConnected(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized void onUnbind(Context context) {
        clear();
        appContext = null;
    }

    /** Opens the app-details page of {@code packageName}, where force stop is clicked. */
    public static void showAppDetails(Context context, String packageName) {
        Intent intent = MonitorAccessibilityService.buildAppDetailsIntent(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    public static synchronized void updateProgress(String packageName, int total, int index) {
        if (appContext != null) {
            progressText = appContext.getString(R.string.junk_force_stop_progress, index, total, packageName);
        }
    }

    public static synchronized String getProgressText() {
        return progressText;
    }

    public static synchronized void finishForceStop(boolean showResultToast) {
        if (showResultToast && appContext != null) {
            Toast.makeText(appContext, R.string.junk_force_stop_done, Toast.LENGTH_SHORT).show();
        }
        progressText = null;
    }

    public static synchronized void hideUninstallView(long delay) {
        uninstallViewShown = false;
    }

    public static synchronized void onUninstallViewExpired(Context context) {
        uninstallViewShown = false;
    }

    public static synchronized void onStatusBarExpanded() {
        progressText = null;
    }

    public static synchronized void clear() {
        progressText = null;
        uninstallViewShown = false;
    }
}
