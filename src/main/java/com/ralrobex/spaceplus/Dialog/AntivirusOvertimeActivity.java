/*
 * Dialog-style screen that shows the overtime text from its launch intent and offers a scan. The
 * scan button hands a Bundle to DelegateManager for the app module with request code 101, stores
 * the click time and finishes; cancel only finishes. Each creation also advances a counter kept by
 * PrefsUtils and cancels notification 1002.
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

import delegate.DelegateManager;

import notify.NotificationHelper;

public class AntivirusOvertimeActivity extends BaseActivity implements View.OnClickListener {

    private String overtime;
    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

    @Override
    public void finish() {
        // Making the decor view transparent before finishing hides the window at once instead of
        // leaving it drawn while the activity closes.
        getWindow().getDecorView().setAlpha(0);
        super.finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_btn) {
            finish();
        } else if (id == R.id.scan_btn) {
            sendAntivirusNotify();
            finish();
        }
    }

    private void sendAntivirusNotify() {
        Bundle bundle = new Bundle();
        // NEW_TASK | CLEAR_TASK starts the target screen in a fresh task. 1002 is the notification
        // id shared with NotificationHelper.cancel in onCreate.
        bundle.putInt("flags", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bundle.putInt("NotiftId",1002);
        bundle.putString("action","ACTION_NOTIFY_DIALOG");
        try {
            // The click time is stored only after dispatch returns, so a DelegateException skips
            // it; onClick still finishes the dialog.
            DelegateManager.getInstance().dispatch("com.ralrobex.spaceplus.module.app",101,bundle,AntivirusOvertimeActivity.this);
            PrefsUtils.putJunkLong("filemanager_antivirus_clicktime", System.currentTimeMillis());
        } catch (DelegateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overtime = getIntent().getStringExtra("overtime");
        setContentView(R.layout.base_notify_dialog);
        TextView notifyText = (TextView) findViewById(R.id.notify_dialog_text);
        TextView scanBtn = (TextView) findViewById(R.id.scan_btn);
        ImageView imageView = (ImageView) findViewById(R.id.head_image);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        notifyText.setText(ResourceUtils.getFormattedString(R.string.base_app_not_antivirus_overtime,overtime));
        scanBtn.setText(R.string.base_notify_dialog_antivirus);
        scanBtn.setOnClickListener(this);
        imageView.setImageResource(R.drawable.icons_4);

        // Keeps the counter cycling through 1, 2, 3: a stored 3 is reset to 0 and then becomes 1,
        // while a stored 1 becomes 2. The reset has to come before the increment, or 3 would
        // become 4.
        if(PrefsUtils.getAntivirusInterval() == 3) {
            PrefsUtils.setAntivirusInterval(0);
        }
        PrefsUtils.setAntivirusInterval(PrefsUtils.getAntivirusInterval() + 1);
        NotificationHelper.cancel(1002);
    }


    @Override
    protected void onStop() {
        // Unlike the other dialogs here, stopping does not finish this activity, so it stays alive
        // after the user leaves it.
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
