package scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.ralrobex.spaceplus.appmgr.appmanager.bean.InstalledPackageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;
import manager.UninstallManager;

/**
 * Lists the installed user apps (not system apps, not this app) with their APK size, on a worker
 * thread, and hands the list, its count and total size to the callback on the main thread.
 */
public class AppScanner {

    public interface Callback {
        void onUpdateFinish(List<InstalledPackageInfo> packageInfos, int num, long size);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Callback callback;

    /** Puts this scanner under the UninstallManager, whose load runs it. */
    public void init() {
        UninstallManager.getInstance().addScanner(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void scan(final boolean withExternalApps) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<InstalledPackageInfo> apps = new ArrayList<>();
                long total = 0;
                Context context = AppContextHolder.getContext();
                PackageManager pm = context.getPackageManager();
                for (PackageInfo info : pm.getInstalledPackages(0)) {
                    ApplicationInfo app = info.applicationInfo;
                    if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                            || context.getPackageName().equals(info.packageName)) {
                        continue;
                    }
                    boolean external = (app.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
                    if (external && !withExternalApps) {
                        continue;
                    }
                    InstalledPackageInfo item = new InstalledPackageInfo();
                    item.packageName = info.packageName;
                    item.appName = String.valueOf(app.loadLabel(pm));
                    item.label = item.appName;
                    item.uid = app.uid;
                    item.applicationInfo = app;
                    item.installInSD = external ? 1 : 0;
                    item.installTime = info.firstInstallTime;
                    item.versionName = info.versionName != null ? info.versionName : "";
                    item.codeSize = app.sourceDir != null ? new File(app.sourceDir).length() : 0;
                    item.totalSize = item.codeSize;
                    total += item.totalSize;
                    apps.add(item);
                }
                final long totalSize = total;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback cb = callback;
                        if (cb != null) {
                            cb.onUpdateFinish(apps, apps.size(), totalSize);
                        }
                    }
                });
            }
        }, "app-scan").start();
    }
}
