package app.process;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import com.ralrobex.spaceplus.junk.R;

import java.util.List;

import appcontext.AppContextHolder;

/** The app's accessibility service in the system settings, and its clicks on system dialogs. */
public class AccessibilityHelper {

    /** The service {@code className} of {@code packageName} is switched on in the settings. */
    public static boolean isAccessibilityServiceEnabled(Context context, String packageName, String className) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName wanted = new ComponentName(packageName, className);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String service : splitter) {
            if (wanted.equals(ComponentName.unflattenFromString(service))) {
                return true;
            }
        }
        return false;
    }

    /** Opens the system's accessibility settings, with the tip for the user as a toast. */
    public static void openAccessibilitySettings(Context context, int iconResId, String tip, boolean showTip) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (showTip && !TextUtils.isEmpty(tip)) {
            Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
        }
    }

    private static final String KEY_ACCESS_CLOSED = "appmgr_access_uninstall_closed";

    /** Whether the user switched the fast (accessibility) uninstall off. */
    public static boolean isCloseEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext()).getBoolean(KEY_ACCESS_CLOSED, false);
    }

    public static void setCloseEnabled(boolean closed) {
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext()).edit().putBoolean(KEY_ACCESS_CLOSED, closed).apply();
    }

    /** Opens the accessibility settings with the tip to switch on the app's service. */
    public static void openAccessibilitySettingsWithTip(Context context) {
        openAccessibilitySettings(context, 0, context.getString(R.string.junk_appmgr_access_tip), true);
    }

    /** The text of the string resource {@code name} of another package, or null. */
    public static String getRemoteString(Context context, String name, String packageName) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(packageName);
            int id = res.getIdentifier(name, "string", packageName);
            return id == 0 ? null : res.getString(id);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }

    public static boolean isInstallerPackage(String packageName) {
        return packageName != null && packageName.endsWith("packageinstaller");
    }

    public static boolean isSystemUiPackage(String packageName) {
        return "com.android.systemui".equals(packageName);
    }

    /** Clicks the OK button of the installer's uninstall dialog. */
    public static boolean clickUninstallButton(Context context, String installerPackage, AccessibilityNodeInfo root) {
        AccessibilityNodeInfo button = findById(root, "android:id/button1");
        if (button == null) {
            button = findById(root, installerPackage + ":id/ok_button");
        }
        return click(button);
    }

    /** Clicks the cancel button of a dialog that isn't ours. */
    public static boolean clickCancelButton(AccessibilityNodeInfo root) {
        return click(findById(root, "android:id/button2"));
    }

    private static AccessibilityNodeInfo findById(AccessibilityNodeInfo root, String viewId) {
        if (root == null) {
            return null;
        }
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(viewId);
        return nodes == null || nodes.isEmpty() ? null : nodes.get(0);
    }

    private static boolean click(AccessibilityNodeInfo button) {
        return button != null && button.isEnabled() && button.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }
}
