package datahub;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.WeakHashMap;

import aidl.GpUploadConfig;
import app.cylazo.CylaZoManager;
import tct.gpdatahub.sdk.gpupload.DataHubManagerChooser;
import util2.Logger;

/**
 * Feeds the DataHub activity sessions: each resumed-to-paused span of an activity is added (in
 * seconds) to its activity_session row, and the upload service hears of the pause.
 */
public class ActivitySessionTracker implements Application.ActivityLifecycleCallbacks {
    private final Application app;
    private final WeakHashMap<Activity, Long> resumedAt = new WeakHashMap<>();

    public ActivitySessionTracker(Application app) {
        this.app = app;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedAt.put(activity, SystemClock.elapsedRealtime());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Long start = resumedAt.remove(activity);
        if (start == null) {
            return;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - start) / 1000);
        CylaZoManager.getInstance(app).insertActivitySession(activity.getClass().getName(), seconds);
        GpUploadConfig service = DataHubManagerChooser.getDataHubManagerInstance(app);
        if (service != null) {
            try {
                service.onActivityPaused(app.getPackageName());
            } catch (RemoteException e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
