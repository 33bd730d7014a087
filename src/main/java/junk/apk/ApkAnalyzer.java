package junk.apk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralrobex.spaceplus.junk.engine.bean.APKModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import junk.task.ScanTask;

/** Tells what an APK file is: its package and how its version compares with the installed one. */
public class ApkAnalyzer {
    private final Context context;
    private final Map<String, PackageInfo> installed = new HashMap<>();

    public ApkAnalyzer(Context context) {
        this.context = context;
    }

    /** Reads the installed packages the files are compared with. */
    public void prepare() {
        installed.clear();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            installed.put(info.packageName, info);
        }
    }

    public APKModel analyze(ScanTask task) {
        return analyze(task.getFile(), context.getPackageManager(), installed);
    }

    public static APKModel analyze(File file, PackageManager pm, Map<String, PackageInfo> installed) {
        APKModel apk = new APKModel();
        apk.setPath(file.getPath());
        apk.setSize(file.length());
        apk.setAppLabel(file.getName());
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), 0);
        PackageInfo current = archive != null ? installed.get(archive.packageName) : null;
        if (archive != null) {
            apk.setPackageName(archive.packageName);
        }
        if (current != null) {
            apk.installType = 2;
            long apkVersion = archive.getLongVersionCode();
            long installedVersion = current.getLongVersionCode();
            apk.setVersionCompare(apkVersion > installedVersion ? 2 : apkVersion == installedVersion ? 1 : 0);
            // an APK of the installed version or an older one is of no more use
            apk.setChecked(apkVersion <= installedVersion);
        } else {
            apk.installType = 4;
            // one that cannot be read cannot be installed either
            apk.setChecked(archive == null);
        }
        return apk;
    }
}
