/*
 * Dialog-style screen that warns about the app named by the packagename extra and offers three
 * actions. The cancel button, relabeled to open, starts that app and closes; the scan button
 * dispatches a Bundle with notification id 1006 and request code 101 to DelegateManager and
 * closes; the ok button, made visible and relabeled close, only closes. The activity also finishes
 * whenever it stops.
 */
package com.ralrobex.spaceplus.Dialog;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.base.R;
import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.delegate.DelegateException;

import app.ui.ResourceUtils;

import app.util.SpanUtils;

import appcontext.AppContextHolder;

import delegate.DelegateManager;

public class AppSecurityRiskActivity extends BaseActivity implements View.OnClickListener {
    private String packageName;
    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

    @Override
    public void finish() {
        getWindow().getDecorView().setAlpha(0);
        super.finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_btn) {
        // launchApp catches its own errors, so finish() runs even when the app cannot be started.
        launchApp(packageName);
            finish();
        } else if (id == R.id.scan_btn) {
            sendNotify();
            finish();
        }else if(id == R.id.ok_btn){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getIntent().getStringExtra("packagename");
        setContentView(R.layout.base_notify_dialog);
        TextView notifyText = (TextView) findViewById(R.id.notify_dialog_text);
        TextView scanBtn = (TextView) findViewById(R.id.scan_btn);
        TextView okBtn = (TextView) findViewById(R.id.ok_btn);
        TextView cancelBtn = (TextView) findViewById(R.id.cancel_btn);
        ImageView imageView = (ImageView) findViewById(R.id.head_image);
        okBtn.setOnClickListener(this);
        scanBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // The formatted warning, holding the app label or null if the lookup failed, goes to
        // SpanUtils.getHighlight together with the red text color resource.
        notifyText.setText(SpanUtils.getHighlight(ResourceUtils.getFormattedString(R.string.base_app_security_risk, getAppLabel(packageName)), R.color.base_text_red_color));
        scanBtn.setText(R.string.base_notify_dialog_antivirus);
        cancelBtn.setText(R.string.base_notify_dialog_open);
        okBtn.setText(R.string.base_draw_close);
        // The other dialogs using this layout never touch ok_btn; only this screen makes it
        // visible.
        okBtn.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.icons_4);
    }

    /**
     * Returns null when the package is not found; the exception is printed, not thrown.
     */
    private String getAppLabel(String packageName){
        PackageManager packageManager = AppContextHolder.getContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            String name = packageManager.getApplicationLabel(applicationInfo).toString();
            return name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void sendNotify() {
        Bundle bundle = new Bundle();
        bundle.putInt("flags", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // 1006 goes under the key NotiftId, while the install, uninstall and antivirus dialogs
        // send 1005, 1003 and 1002.
        bundle.putInt("NotiftId",1006);
        bundle.putString("action","ACTION_NOTIFY_DIALOG");
        try {
            DelegateManager.getInstance().dispatch("com.ralrobex.spaceplus.module.app",101,bundle,AppSecurityRiskActivity.this);
        } catch (DelegateException e) {
            e.printStackTrace();
        }
    }

    /**
     * getLaunchIntentForPackage returns null for a package with no launchable activity; any
     * exception while starting is printed and swallowed, so the caller can still finish.
     */
    private void launchApp(String packageName){
        PackageManager packageManager = getPackageManager();
        try {
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing in onStop ends the dialog whenever it leaves the screen, including when the
        // launched app covers it.
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
