package com.ralrobex.spaceplus;

import android.app.Application;

import com.ralrobex.spaceplus.app.AppModuleDelegate;

import app.config.MessageConfig;
import app.util.DebugFlag;
import appcontext.AppContextHolder;
import cyvevo.ads.AdHelper;
import delegate.DelegateManager;

/** The program's start: hands its context to the holder and runs the start-up hooks. */
public class SpacePlusApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        DebugFlag.initDebug(this);
        MessageConfig.init(this);
        AdHelper.initAds2(this);
        DelegateManager.getInstance().register(AppModuleDelegate.NAME, new AppModuleDelegate());
    }
}
