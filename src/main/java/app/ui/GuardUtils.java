package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import appcontext.AppContextHolder;

/** Whether the storage screens may be opened straight away (the storage permission is held). */
public class GuardUtils {

    public static boolean shouldLaunchDirectly() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        Context context = AppContextHolder.getContext();
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
