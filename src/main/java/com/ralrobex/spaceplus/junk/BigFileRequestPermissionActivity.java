/*
 * Asks for external-storage write permission before opening the big-file scan screen. The grant
 * button either sends the user to this app's page in system settings or starts a normal permission
 * request, depending on GuardUtils.shouldOpenSettings. After a settings visit, waitingForSettings
 * makes onResume run one quiet request with no dialog. A grant on either path opens
 * BigFileActivity and finishes this screen.
 */
package com.ralrobex.spaceplus.junk;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.junk.view.BigFilePermissionTipsView;

import app.ui.CustomToast;
import app.ui.GuardUtils;
import app.ui.PageLauncher;

import zc.PermissionCallback;
import zc.PermissionHelper;

import app.util.DeviceModelChecker;

public class BigFileRequestPermissionActivity extends BaseActivity {

    /**
     * Main-thread handler used to show the settings tip shortly after the settings page opens.
     */
    private Handler handler = new Handler();

    //如果当前申请了权限并知晓用户没有给予权限，Activity Resume调用该函数
    private void requestPermissionQuietly() {
        //静默申请一次权限
        this.permissionHelper = new PermissionHelper(this, null, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the dialog turned off, a still-missing permission produces no prompt. Only the
        // granted case is handled, and it moves on to the scan screen.
        this.permissionHelper.setShowDialog(false);
        this.permissionCallback = new PermissionCallback(this, this.permissionHelper) {
            @Override
            public void onPermissionGranted() {
                //权限已申请
                Intent intent = new Intent(BigFileRequestPermissionActivity.this, BigFileActivity.class);
                PageLauncher.startActivitySafely(BigFileRequestPermissionActivity.this, intent);
                BigFileRequestPermissionActivity.this.finish();
            }
        };
        this.permissionCallback.request();
    }

    private void bindListeners() {
        findViewById(R.id.btn_grant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When settings must be used, the flag is set so that returning to this screen
                // triggers the quiet re-check in onResume.
                if (GuardUtils.shouldOpenSettings()) {
                    openAppSettings();
                    waitingForSettings = true;
                } else {
                    requestPermission();
                }
            }
        });
    }

    /**
     * Set when the settings page was opened. onResume consumes it once and then clears it.
     */
    private boolean waitingForSettings = false;

    /**
     * Targets the system settings app's details page for this package. The flags keep that page
     * out of history and recents and open it without animation.
     */
    private void openAppSettings() {
        // 在设置中，针对我们应用，授权该权限
        Intent intent = new Intent();
        intent.setPackage("com.android.settings");
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        PageLauncher.startActivitySafely(this, intent);
        // After 200 ms, a tip view created with an empty text argument is shown as a custom toast
        // over the settings page.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BigFilePermissionTipsView bigFilePermissionTipsView = BigFilePermissionTipsView.create(BigFileRequestPermissionActivity.this, "");
                CustomToast.getInstance().show(bigFilePermissionTipsView, true, 270532768);
            }
        }, 200);
    }


    /**
     * Full request with a dialog. A grant opens the scan screen, a denial finishes this screen,
     * and the rationale case may redirect to settings.
     */
    public void requestPermission() {
        this.permissionHelper = new PermissionHelper(this, null, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        this.permissionHelper.setShowDialog(true);
        this.permissionCallback = new PermissionCallback(this, this.permissionHelper) {
            @Override
            public void onPermissionGranted() {
                //权限已申请
                Intent intent = new Intent(BigFileRequestPermissionActivity.this, BigFileActivity.class);
                PageLauncher.startActivitySafely(BigFileRequestPermissionActivity.this, intent);
                BigFileRequestPermissionActivity.this.finish();
            }

            @Override
            protected void onPermissionRationale() {
                // On one device-model family, when GuardUtils allows opening settings, the user is
                // sent there instead and the quiet re-check runs on return.
                if (DeviceModelChecker.isXiaomi()) {//针对小米
                    if (GuardUtils.canOpenSettings()) {
                        openAppSettings();
                        waitingForSettings = true;
                        return;
                    }
                }
                // Otherwise the refusal is recorded through GuardUtils before the screen closes.
                GuardUtils.setPermissionRefused(true);
                BigFileRequestPermissionActivity.this.finish();
            }

            @Override
            protected void onPermissionDenied() {
                //拒绝授权
                BigFileRequestPermissionActivity.this.finish();
            }
        };
        this.permissionCallback.request();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_activity_bigfile_permission_request);
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the request so that later resumes, such as returning from a
        // permission dialog, do not repeat it.
        if (waitingForSettings) {
            requestPermissionQuietly();
            waitingForSettings = false;
        }
    }

}
