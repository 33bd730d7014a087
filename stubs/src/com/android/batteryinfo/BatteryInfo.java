// Stand-in: the device's battery statistics library (com.android.batteryinfo), part of the phone
// maker's system image and not served anywhere. This device keeps no per-app battery figures, so
// the usage list is empty.
package com.android.batteryinfo;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BatteryInfo {

    public BatteryInfo(Context context) {
    }

    public List<AppBatteryUsage> getAppUsageList() {
        return new ArrayList<>();
    }
}
