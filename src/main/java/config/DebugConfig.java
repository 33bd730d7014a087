package config;

import app.util.DebugFlag;

/** The analytics events of the title reports are sent only from a debuggable build. */
public class DebugConfig {

    public static boolean isEnabled() {
        return DebugFlag.isEnabled();
import app.device.ReportUtil;
import appcontext.AppContextHolder;

/** Whether analytics events are sent: the user's consent (GDPR) and the device's BI switch. */
public class DebugConfig {

    public static boolean isEnabled() {
        return ReportUtil.isReportable(AppContextHolder.getContext());
    }
}
