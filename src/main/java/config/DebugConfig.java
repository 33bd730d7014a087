package config;

import app.device.ReportUtil;
import appcontext.AppContextHolder;

/** Whether analytics events are sent: the user's consent (GDPR) and the device's BI switch. */
public class DebugConfig {

    public static boolean isEnabled() {
        return ReportUtil.isReportable(AppContextHolder.getContext());
    }
}
