/*
 * Kicks off background work. It logs, starts the strategy manager with 3, then on a background
 * thread checks device status against the application context and loads strategies only when that
 * check passes.
 */
package app.util;

import com.ralrobex.spaceplus.base.strategy.StrategyManager;

import appcontext.AppContextHolder;
import app.db.DeviceStatus;
import util2.Logger;
import app.settings.AppSettings;
import thread.ThreadUtils;

public class BackgroundStarter {
    /**
     * 启动后台任务
     */
    public static void startBackgroundWork() {
        Logger.info("filemanager_adsdk", "execute: SecularServiceSupport");

        StrategyManager.getInstance().start(3);

        // BG schedule
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                final boolean result = DeviceStatus.check(AppContextHolder.getContext().getApplicationContext());

                if (result) {
                    StrategyManager.getInstance().load();
                }

                // The check result is stored whether true or false, after any load has finished.
                AppSettings.getInstance(AppContextHolder.getContext()).saveCheckResult(result);
            }
        });
    }
}
