package util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import appcontext.AppContextHolder;

/** Process and network facts the DataHub chooser and controller ask for. */
public class ContextUtils {

    /** ConnectivityManager type of the active network, -1 with none. */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }

    /** The default process, named as the package. */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    /** A package some of whose components run in a process of their own. */
    public static boolean isSpecialPackage(String packageName) {
        try {
            PackageInfo info = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
                            | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);
            ComponentInfo[][] all = {info.activities, info.services, info.receivers, info.providers};
            for (ComponentInfo[] components : all) {
                if (components == null) {
                    continue;
                }
                for (ComponentInfo c : components) {
                    if (c.processName != null && !c.processName.equals(packageName)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error("ContextUtils", e.toString());
        }
        return false;
    }
}
