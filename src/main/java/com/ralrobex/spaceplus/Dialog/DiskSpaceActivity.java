/*
 * Shows a low-disk-space dialog with a scan button and a cancel button; either button closes it,
 * and the scan button first sends a bundle through DelegateManager. Leaving the screen also closes
 * it, since onStop calls finish.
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

/**
 * 系统空间清理通知
 */

public class DiskSpaceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Builds the request for the delegate: launch flags that start a new task and clear the old
     * one, the notification id 1004 under the key "NotiftId", and the action string. A
     * DelegateException is only printed, so the dialog still closes after a failed send.
     */
    private void sendNotifyDialogAction() {
        Bundle bu = new Bundle();
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        bu.putInt("flags", flags);
        bu.putInt("NotiftId", 1004);
        bu.putString("action", "ACTION_NOTIFY_DIALOG");
        try {
            DelegateManager.getInstance().execute("com.ralrobex.spaceplus.module.app", 101, bu, this);
        } catch (DelegateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

    @Override
    public void finish() {
        // Making the window fully transparent before finishing keeps the dialog from being seen
        // while the activity closes.
        getWindow().getDecorView().setAlpha(0f);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            finish();
        } else if (v.getId() == R.id.scan_btn) {
            sendNotifyDialogAction();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_notify_dialog);
        TextView mTipTv = (TextView) findViewById(R.id.notify_dialog_text);
        TextView scanBtn = (TextView) findViewById(R.id.scan_btn);
        ImageView bgImg = (ImageView) findViewById(R.id.head_image);
        scanBtn.setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        mTipTv.setText(R.string.base_app_disk_space_low);
        scanBtn.setText(R.string.base_notify_dialog_junk);
        bgImg.setImageResource(R.drawable.icons_5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means the dialog does not stay in the back stack once another screen
        // covers it or the user leaves.
        finish();
    }
}
