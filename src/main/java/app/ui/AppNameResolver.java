package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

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

    /** getRunState of an app the user or the system has force-stopped (not run since). */
    public static final int STATE_STOPPED = 1;

    /** STATE_STOPPED for a stopped app, else 0 (also for an app not installed). */
    public static int getRunState(Context context, String packageName) {
        ApplicationInfo info = getApplicationInfo(context, packageName);
        return info != null && (info.flags & ApplicationInfo.FLAG_STOPPED) != 0 ? STATE_STOPPED : 0;
    }

    public static boolean isInstalled(Context context, String packageName) {
        return getApplicationInfo(context, packageName) != null;
    }

    /** Opens the system's details page of the app (where its cache can be cleared). */
    public static Intent getAppDetailsIntent(Context context, String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }

    /**
     * Opens the app's details page for the user to force-stop it; false when no such page opens.
     * The screen checks getRunState when it is back.
     */
    public static boolean forceStop(Context context, String packageName) {
        try {
            context.startActivity(getAppDetailsIntent(context, packageName));
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    public static ApplicationInfo getApplicationInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
