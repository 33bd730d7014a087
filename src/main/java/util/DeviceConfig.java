package util;

import android.content.Context;

/**
 * How DataHub runs in this app. The app is installed from the store (Gp), not part of the device
 * maker's system image, so it hosts the upload manager in its own process (local mode), takes its
 * upload settings from the DataHub server instead of the system's datahub_enabled setting (local
 * config), and has no TEye id configured in the build (DataProvider gives one).
 */
public class DeviceConfig {
    private static DeviceConfig instance;

    private DeviceConfig() {
    }

    public static synchronized DeviceConfig getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceConfig();
        }
        return instance;
    }

    public boolean isGpEnabled() {
        return true;
    }

    public boolean isLocalMode() {
        return true;
    }

    public boolean isUseLocalConfig() {
        return true;
    }

    public String getLocalTeyeId() {
        return "";
    }
}
