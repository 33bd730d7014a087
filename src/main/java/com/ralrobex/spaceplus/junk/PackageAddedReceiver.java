package com.ralrobex.spaceplus.junk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

import app.junk.report.JunkNumberUtils;
import app.storage.ScanRootProvider;
import scanner.JunkEngineImpl;
import thread.ThreadUtils;

/**
 * An app was installed (or updated): if its installation package still lies on the storage (where the
 * junk scan looks for APKs), MonitorInstallRemainActivity offers to delete it, unless "Don't ask again"
 * is in force (JunkNumberUtils.shouldAsk, as the prompt reads it).
 */
public class PackageAddedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || intent.getData() == null
                || !JunkNumberUtils.shouldAsk(context)) {
            return;
        }
        String pkg = intent.getData().getSchemeSpecificPart();
        // The storage walk runs off the main thread; the broadcast stays open until it ends.
        PendingResult result = goAsync();
        ThreadUtils.execute(() -> {
            try {
                PackageManager pm = context.getPackageManager();
                File apk = findApk(pm, pkg);
                if (apk == null) {
                    return;
                }
                Intent prompt = new Intent(context, MonitorInstallRemainActivity.class);
                prompt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                prompt.putExtra("apk_file_size", apk.length());
                prompt.putExtra("apk_file_path", apk.getPath());
                prompt.putExtra("pkg_name", pkg);
                prompt.putExtra("package_replaced", intent.getBooleanExtra(Intent.EXTRA_REPLACING, false));
                try {
                    ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                    prompt.putExtra("app_name", String.valueOf(info.loadLabel(pm)));
                } catch (PackageManager.NameNotFoundException e) {
                    return;
                }
                try {
                    prompt.putExtra("installer_pkg_name", pm.getInstallSourceInfo(pkg).getInstallingPackageName());
                } catch (PackageManager.NameNotFoundException e) {
                    // installed by no known installer
                }
                context.startActivity(prompt);
            } finally {
                result.finish();
            }
        });
    }

    /** The first APK file on the storage that holds the package. */
    private static File findApk(PackageManager pm, String pkg) {
        for (String rootPath : new ScanRootProvider().getRootPaths()) {
            for (File file : JunkEngineImpl.listApks(new File(rootPath))) {
                PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), 0);
                if (archive != null && pkg.equals(archive.packageName)) {
                    return file;
                }
            }
        }
        return null;
    }
}
