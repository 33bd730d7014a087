package com.ralrobex.spaceplus;

import android.app.Application;

import com.ralrobex.spaceplus.app.AppModuleDelegate;
import com.ralrobex.spaceplus.appmgr.AppMgrModule;
import com.ralrobex.spaceplus.boost.BoostModule;
import com.ralrobex.spaceplus.cpucool.CpuModule;
import com.ralsadex.gamezone.modules.recommendgame.dialog.GameRecommendManager;

import app.config.MessageConfig;
import app.cylazo.CylaZoManager;
import app.util.BackgroundStarter;
import app.util.DebugFlag;
import appcontext.AppContextHolder;
import cyvevo.ads.AdHelper;
import delegate.DelegateManager;
import app.crash.CrashFeatureSetup;
import app.device.DebugUtils;
import app.report.ReportManager;
import bi.com.tcl.bi.DataReport;
import datahub.ActivitySessionTracker;
import provider.BinderProvider;

/** The program's start: hands its context to the holder and runs the start-up hooks. */
public class SpacePlusApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        DebugFlag.initDebug(this);
        MessageConfig.init(this);
        AdHelper.initAds2(this);
        GameRecommendManager.getInstance().init(this);
        DelegateManager.getInstance().register(AppModuleDelegate.NAME, new AppModuleDelegate());
        ReportManager.getInstance(this, DebugUtils.isDebugMode());
        CrashFeatureSetup.enableCrashReporting();
        startDataReport();
        BoostModule.register();
        CpuModule.register();
        AppMgrModule.register();
        // The system-cache clean broker registers its accessibility handler before the service starts.
        BinderProvider.getBinder(BinderProvider.TYPE_SYS_CLEAN);
        BackgroundStarter.startBackgroundWork();
        // DataHub: the event database, which starts the upload service, and the activity sessions.
        CylaZoManager.getInstance(this);
        registerActivityLifecycleCallbacks(new ActivitySessionTracker(this));
    }

    /** BI reports: the login report at init, the local store when no BI app takes them. */
    private void startDataReport() {
        DataReport.needsPreInit = true;
        try {
            DataReport.getBuilder(this).setOverseaChannel(true).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
