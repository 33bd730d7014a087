package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.os.Build;
import android.os.Environment;

import appcontext.AppContextHolder;

/**
 * Whether the storage screens may be opened straight away (the storage permission is held), and
 * whether asking for it must go through the app's settings page (refused for good before).
 */
public class GuardUtils {

    public static boolean shouldLaunchDirectly() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        Context context = AppContextHolder.getContext();
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private static final String KEY_PERMISSION_REFUSED = "junk_storage_permission_refused";

    /** The permission was refused for good, so only the settings page can grant it now. */
    public static boolean shouldOpenSettings() {
        return PrefsUtils.getBoolean2(KEY_PERMISSION_REFUSED, false) && canOpenSettings();
    }

    /** The device has a details page in Settings for this app. */
    public static boolean canOpenSettings() {
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void setPermissionRefused(boolean refused) {
        PrefsUtils.putBoolean2(AppContextHolder.getContext(), KEY_PERMISSION_REFUSED, refused);
    }
}
