/*
 * Settings screen for junk cleaning with two slide switches and a whitelist entry. onCreate
 * inflates the layout, binds the views, and calls initBoost. initBoost wires the click listeners
 * and the boost switch, then calls initAutoClean for the auto-clean switch. Every switch change is
 * written straight to the SyncLock singleton, so there is no separate save step. Only a tap on the
 * whitelist row opens another screen.
 */
package com.ralrobex.spaceplus.junk.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.whitelist.JunkWhiteListActivity;
import com.ralrobex.spaceplus.setting.view.SlideSwitch;

import settings.SyncLock;

import util2.Logger;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class JunkSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String tag = JunkSettingActivity.class.getSimpleName();

    /**
     * View references assigned in onCreate; initBoost and initAutoClean dereference them, so both
     * must run after the findViewById calls there.
     */
    SlideSwitch autoCleanSwitch;
    RelativeLayout autoCleanLayout;
    RelativeLayout whitelistLayout;
    RelativeLayout boostLayout;
    SlideSwitch boostSwitch;

    private void initAutoClean() {
        findViewById(R.id.view_auto_clean).setVisibility(View.VISIBLE);
        autoCleanLayout.setVisibility(View.VISIBLE);
        // The stored flag seeds the switch before the listener below is attached.
        boolean autoCleanEnable = SyncLock.getInstance().isAutoCleanEnabled();
        autoCleanLayout.setOnClickListener(this);
        autoCleanSwitch.setState(autoCleanEnable);
        autoCleanSwitch.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void onOpen() {
                SyncLock.getInstance().setAutoCleanEnabled(true);
                // Both toggle directions set the changed flag as well as the value, so it records
                // that the user touched the setting whatever the final state is.
                SyncLock.getInstance().setAutoCleanChanged(true);
            }

            @Override
            public void onClose() {
                SyncLock.getInstance().setAutoCleanEnabled(false);
                SyncLock.getInstance().setAutoCleanChanged(true);
            }

            @Override
            public void onSlide() {

            }
        });
    }

    private void initBoost() {
        SyncLock.getInstance().isBoostSupported();
        // Both rows use this activity as their click listener, but onClick reacts only to the
        // whitelist id, so a tap on the boost row or the auto-clean row does nothing here.
        whitelistLayout.setOnClickListener(this);
        boostLayout.setOnClickListener(this);
        boostSwitch.setState(SyncLock.getInstance().isBoostEnabled());
        boostSwitch.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void onOpen() {
                SyncLock.getInstance().setBoostEnabled(true);
            }

            @Override
            public void onClose() {
                SyncLock.getInstance().setBoostEnabled(false);
            }

            @Override
            public void onSlide() {
            }
        });
        // Auto-clean setup is chained from here, so initBoost is the single setup call that
        // onCreate needs.
        initAutoClean();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void openWhiteList() {
        // Starts the whitelist screen as a plain activity; no result is requested.
        Intent intent = new Intent(JunkSettingActivity.this, JunkWhiteListActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean handleBack() {
        // Sets the shared entry value before delegating to the superclass; onBackPressed sets the
        // same value after its superclass call.
        entrys.entry = "5004";
        return super.handleBack();
    }

    @Override
    protected void onStopHook() {
        super.onStopHook();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        entrys.entry = "5004";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.junk_layout_whitelist) {
            Logger.log("filemanager_adsdk", "onClick: onClickWhiteList");
            openWhiteList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_activity_setting);
        autoCleanSwitch = (SlideSwitch)findViewById(R.id.junk_image_auto_clean_switch);
        autoCleanLayout = (RelativeLayout)findViewById(R.id.junk_layout_auto_clean);
        whitelistLayout = (RelativeLayout)findViewById(R.id.junk_layout_whitelist);
        boostLayout = (RelativeLayout)findViewById(R.id.junk_layout_boost);
        boostSwitch = (SlideSwitch) findViewById(R.id.junk_image_boost_switch);
        // Turns on the up arrow and the title display on the compat action bar before the title
        // text is set at the end of onCreate.
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setDisplayShowTitleEnabled(true);
        initBoost();
        setActionBarTitle(R.string.junk_menu_item_setting);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
