package app.device;

import android.content.Context;

/** The consent gate of the reports: the user's GDPR choice and the device's BI switch. */
public class ReportUtil {

    public static boolean isReportable(Context context) {
        return context != null && DeviceInfo.getGdprUserAction(context) == 1 && DeviceInfo.isBiEnabled();
    }
}
