package zc;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for one runtime permission for an activity (or a fragment of it) and hands the answer to
 * the {@link PermissionCallback} that started the request.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 0x7e01;

    private final Activity activity;
    private final Fragment fragment;
    private final String permission;
    private boolean showDialog = true;
    private boolean pending;
    /** True from the request until its result comes back through onRequestPermissionsResult. */
    public boolean awaitingResult;
    PermissionCallback callback;

    public PermissionHelper(Activity activity, Fragment fragment, String permission) {
        this.activity = activity;
        this.fragment = fragment;
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }

    /** False: only check, don't show the system's permission dialog. */
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isGranted() {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    void request(PermissionCallback callback) {
        this.callback = callback;
        if (isGranted()) {
            callback.onPermissionGranted();
        } else if (!showDialog) {
            callback.onPermissionDenied();
        } else {
            awaitingResult = true;
            pending = true;
            if (fragment != null) {
                fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
            }
        }
    }

    /**
     * Granted: the callback goes on. Refused: onPermissionDenied while the system may still ask
     * again, else onPermissionRationale (refused for good, only the settings can grant it).
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        awaitingResult = false;
        pending = false;
        if (callback == null) {
            return;
        }
        boolean granted = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i])) {
                granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (granted) {
            callback.onPermissionGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callback.onPermissionDenied();
        } else {
            callback.onPermissionRationale();
        }
    }
}
