// Stand-in: a per-app battery usage entry of the device's battery statistics library
// (com.android.batteryinfo), not served anywhere; see BatteryInfo.
package com.android.batteryinfo;

public class AppBatteryUsage {
    private final String packageName;
    private final int percent;

    public AppBatteryUsage(String packageName, int percent) {
        this.packageName = packageName;
        this.percent = percent;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPercent() {
        return percent;
    }
}
