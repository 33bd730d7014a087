/*
 * Dialog-style screen with a fixed message about an uninstalled app and a junk scan button; unlike
 * the install dialog it reads no extras. The scan button dispatches a Bundle with notification id
 * 1003 and request code 101 to DelegateManager, then finishes; cancel only finishes.
 */
package com.ralrobex.spaceplus.Dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.base.R;
import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.delegate.DelegateException;

import delegate.DelegateManager;

public class AppUninstalledActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

    @Override
    public void finish() {
        // The decor view is made transparent first, so the window is gone before the close
        // completes.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_notify_dialog);
        TextView notifyText = (TextView) findViewById(R.id.notify_dialog_text);
        TextView scanBtn = (TextView) findViewById(R.id.scan_btn);
        ImageView imageView = (ImageView) findViewById(R.id.head_image);
        scanBtn.setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        // The message is a plain string resource with no app name, since this screen has no
        // package to look up.
        notifyText.setText(R.string.base_app_uninstalled_clean);
        scanBtn.setText(R.string.base_notify_dialog_junk);
        imageView.setImageResource(R.drawable.icons_1);
    }


    private void sendNotify() {
        Bundle bundle = new Bundle();
        bundle.putInt("flags", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bundle.putInt("NotiftId", 1003);
        bundle.putString("action","ACTION_NOTIFY_DIALOG");
        try {
            // A DelegateException is printed and swallowed; onClick still finishes the dialog.
            DelegateManager.getInstance().dispatch("com.ralrobex.spaceplus.module.app",101,bundle,AppUninstalledActivity.this);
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
