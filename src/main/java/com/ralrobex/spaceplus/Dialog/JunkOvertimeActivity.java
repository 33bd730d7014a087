/*
 * Shows a dialog saying junk has not been cleaned for a while, with the time text taken from the
 * launching intent; the scan button sends a bundle through DelegateManager and then closes, while
 * cancel just closes. Opening it also advances a three-step counter in preferences and removes
 * notification 1001. Unlike the disk-space dialog, it stays open when stopped.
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

import app.ui.PrefsUtils;
import app.ui.ResourceUtils;

import notify.NotificationHelper;

import delegate.DelegateManager;

public class JunkOvertimeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Raw "overtime" extra from the intent; it is null when the extra is absent, since
     * getStringExtra returns null then.
     */
    private String overtimeDesc;

    /**
     * Same request as the disk-space dialog but with notification id 1001, the same id this
     * activity cancels in onCreate.
     */
    private void sendNotifyDialogAction() {
        Bundle bu = new Bundle();
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        bu.putInt("flags", flags);
        bu.putInt("NotiftId", 1001);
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
        overtimeDesc = getIntent().getStringExtra("overtime");
        setContentView(R.layout.base_notify_dialog);
        TextView mTipTv = (TextView) findViewById(R.id.notify_dialog_text);
        TextView scanBtn = (TextView) findViewById(R.id.scan_btn);
        ImageView bgImg = (ImageView) findViewById(R.id.head_image);
        scanBtn.setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        // The overtime text is inserted into the string resource's format.
        mTipTv.setText(ResourceUtils.getFormattedString(R.string.base_app_not_clean_overtime, overtimeDesc));
        scanBtn.setText(R.string.base_notify_dialog_junk);
        bgImg.setImageResource(R.drawable.icons_1);
        //计算点击的是第几次弹窗(0, 1, 2 代表三次)
        if (PrefsUtils.getJunkInterval() == 3) {
            PrefsUtils.setJunkInterval(0);
        }
        PrefsUtils.setJunkInterval(PrefsUtils.getJunkInterval() + 1);
        NotificationHelper.cancel(1001);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
