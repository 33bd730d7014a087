package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.info.DefaultConfig;

/** Fills the BI ids (user, project, channel) from the app's manifest meta-data. */
public class SdkInitializer {

    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                DefaultConfig.userId = meta.getString("bi_user_id");
                DefaultConfig.projectId = meta.getString("bi_project_id");
                DefaultConfig.channel = meta.getString("bi_channel");
            }
        } catch (Exception e) {
            BiLog.error("SdkInitializer init error : " + e.getMessage());
        }
    }
}
