package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import bi.com.tcl.bi.DataReport;

/** Finds the BI and TTVS apps that take the reports, and keeps the installed one's version code. */
public class InstallChecker {
    static final String BI_PACKAGE = "com.ralsadex.bi";
    static final String TTVS_PACKAGE = "com.ralsadex.ttvs";

    public static boolean isBiInstalled(Context context) {
        return isInstalled(context, BI_PACKAGE);
    }

    public static boolean isTtvsInstalled(Context context) {
        return isInstalled(context, TTVS_PACKAGE);
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
            DataReport.installedVersionCode = info.versionCode;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
