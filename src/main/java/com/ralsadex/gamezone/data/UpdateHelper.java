package com.ralsadex.gamezone.data;

import android.content.Context;

import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.framework.notification.NotificationCenter;
import com.ralsadex.gamezone.pojo.VersionFuseInfo;
import com.ralsadex.gamezone.protocol.VersionFindFuseData;

import app.config.UserPrefs;
import events.VersionImageShowEvent;
import util2.AndroidUtil;
import util2.Logger;

/**
 * Asks the game-zone server for the version entry of this app (versionFuse). A newer version
 * code is stored in UserPrefs and shows the home screen's new-version badge.
 */
public class UpdateHelper {
    private static final UpdateHelper INSTANCE = new UpdateHelper();

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param scene    where the check is made from (for the log)
     * @param firstRun whether this is the app's first start
     * @param callback also told the answer, or null
     */
    public void checkUpdate(Context context, String scene, boolean firstRun, ResponseCallback<VersionFuseInfo> callback) {
        Context appContext = context.getApplicationContext();
        Logger.info("UpdateHelper", "checkUpdate from " + scene + ", first run " + firstRun);
        new VersionFindFuseData(new ResponseCallback<VersionFuseInfo>() {
            @Override
            public void onSuccess(VersionFuseInfo info) {
                if (info.getVersionCode() > AndroidUtil.getVersionCode(appContext)) {
                    UserPrefs prefs = UserPrefs.getInstance(appContext);
                    prefs.setAppGoogleVersion(info.getVersionCode());
                    prefs.setNewVersion(appContext, true);
                    VersionImageShowEvent event = new VersionImageShowEvent();
                    event.visible = true;
                    NotificationCenter.defaultCenter().publish(event);
                }
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(int statusCode, String statusText, Object data) {
                if (callback != null) {
                    callback.onFailure(statusCode, statusText, data);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }).send();
    }
}
