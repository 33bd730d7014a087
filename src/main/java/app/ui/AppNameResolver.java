package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import appcontext.AppContextHolder;

/** Names of installed apps. */
public class AppNameResolver {

    /** The app's label, or the package name when it is not installed. */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** A system app that was not updated by the user. */
    public static boolean isSystemApp(PackageInfo packageInfo) {
        ApplicationInfo ai = packageInfo.applicationInfo;
        return ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                && (ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;
    }

    /** Never to be stopped by the boost: this app itself, and apps the system keeps running. */
    public static boolean isExcluded(PackageInfo packageInfo) {
        ApplicationInfo ai = packageInfo.applicationInfo;
        return AppContextHolder.getContext().getPackageName().equals(packageInfo.packageName)
                || (ai != null && (ai.flags & ApplicationInfo.FLAG_PERSISTENT) != 0);
    }

    public static ApplicationInfo getApplicationInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
