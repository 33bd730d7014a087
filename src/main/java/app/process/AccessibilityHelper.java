package app.process;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** State of the app's accessibility service in the system settings. */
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
}
