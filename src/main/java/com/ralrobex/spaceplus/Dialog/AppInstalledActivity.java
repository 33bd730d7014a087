/*
 * Dialog-style screen naming an app by the label looked up from the packagename extra and offering
 * a junk scan. The scan button dispatches a Bundle with notification id 1005 and request code 101
 * to DelegateManager, then finishes; cancel only finishes. onNewIntent refreshes the text when a
 * running instance receives a new package, and onStop finishes the activity, so it is not kept
 * once it leaves the screen.
 */
package com.ralrobex.spaceplus.Dialog;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.base.R;
import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.delegate.DelegateException;

import app.ui.ResourceUtils;

import appcontext.AppContextHolder;

import delegate.DelegateManager;

public class AppInstalledActivity extends BaseActivity implements View.OnClickListener {

    private String packageName;

    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

    @Override
    public void finish() {
        // Hiding the decor view first makes the window disappear at once rather than during the
        // close.
        getWindow().getDecorView().setAlpha(0);
        super.finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_btn) {
            finish();
        } else if (id == R.id.scan_btn) {
            sendNotify();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() still returns the first intent; this field is
        // the only place the newer package name is kept.
        packageName = intent.getStringExtra("packagename");
        Log.e("NotifyDialog","onNewIntent: packageName"+packageName);
        TextView notifyText = (TextView) findViewById(R.id.notify_dialog_text);
        notifyText.setText(ResourceUtils.getFormattedString(R.string.base_app_installed_clean_2,getAppLabel(packageName)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getIntent().getStringExtra("packagename");

        setContentView(R.layout.base_notify_dialog);
        TextView notifyText = (TextView) findViewById(R.id.notify_dialog_text);
        TextView scanBtn = (TextView) findViewById(R.id.scan_btn);
        ImageView imageView = (ImageView) findViewById(R.id.head_image);
        scanBtn.setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        Log.e("NotifyDialog","TYPE_APP_INSTALLED : onCreate --"+packageName);
        notifyText.setText(ResourceUtils.getFormattedString(R.string.base_app_installed_clean_2,getAppLabel(packageName)));
        scanBtn.setText(R.string.base_notify_dialog_junk);
        imageView.setImageResource(R.drawable.icons_1);


    }

    /**
     * Gets the user-visible name through the PackageManager of the app-wide context. When the
     * package is not installed the exception is printed and null is returned, and that null is
     * then passed into the formatted message.
     */
    private String getAppLabel(String packageName) {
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
        // NEW_TASK plus CLEAR_TASK opens the target in a fresh task; 1005 goes under the key
        // NotiftId, and each dialog in this package sends its own value.
        bundle.putInt("flags", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bundle.putInt("NotiftId",1005);
        bundle.putString("action","ACTION_NOTIFY_DIALOG");
        try {
            DelegateManager.getInstance().dispatch("com.ralrobex.spaceplus.module.app",101,bundle,AppInstalledActivity.this);
        } catch (DelegateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop keeps the dialog out of the back stack once the user leaves it.
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
