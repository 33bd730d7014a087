package zc;

import android.app.Activity;

/** What a page does with the answer to its permission request. */
public abstract class PermissionCallback {
    protected final Activity activity;
    protected final PermissionHelper helper;

    public PermissionCallback(Activity activity, PermissionHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    public void request() {
        helper.request(this);
    }

    /** The page came back (e.g. from the settings): goes on if the permission is there now. */
    public void onRefresh() {
        if (helper.isGranted()) {
            onPermissionGranted();
        }
    }

    public abstract void onPermissionGranted();

    /** Refused for good; by default the same as a refusal. */
    protected void onPermissionRationale() {
        onPermissionDenied();
    }

    protected void onPermissionDenied() {
    }
}
