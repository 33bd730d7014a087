package com.ralrobex.spaceplus.base.strategy;

import android.content.Context;

import com.ralrobex.spaceplus.base.db.clouddatabase.bean.UpdateDbBean;

import java.io.File;

import app.config.DatabaseNames;
import app.dbdownload.DbDownloader;
import app.update.UpdateDbFetcher;
import app.util.DbCleaner;
import appcontext.AppContextHolder;
import util2.Logger;

/**
 * The background strategies started with the app: the cloud rule databases. start() sets the
 * download threads; load() (on a background thread) removes stale database files, asks the rule
 * server and downloads, checks and unpacks each database newer than the one in use.
 */
public class StrategyManager {
    private static final String TAG = "StrategyManager";
    private static StrategyManager instance;

    private int threadCount = 1;

    public static synchronized StrategyManager getInstance() {
        if (instance == null) {
            instance = new StrategyManager();
        }
        return instance;
    }

    public void start(int threadCount) {
        this.threadCount = threadCount;
    }

    public void load() {
        Context context = AppContextHolder.getContext();
        try {
            DbCleaner.deleteOldDbFiles();
            UpdateDbBean bean = new UpdateDbFetcher().doTask();
            if (bean == null || bean.dbs == null) {
                return;
            }
            for (UpdateDbBean.DbInfo info : bean.dbs) {
                if (info.version > DatabaseNames.getInstance().getVersion(info.type)) {
                    DbDownloader.startDownload(context, new File(context.getCacheDir(), "dbdownload").getPath(),
                            threadCount, info);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "rule database update failed: %s", e);
        }
    }
}
