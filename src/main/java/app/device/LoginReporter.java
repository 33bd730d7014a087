/*
 * Sends a custom login event through DataReport, only when reporting is pending or ReportUtil
 * allows it for the app context.
 */
package app.device;

import bi.com.tcl.bi.DataReport;

import java.util.HashMap;

public class LoginReporter {

    /**
     * Reports a login event of the given type.
     */
    public static void reportLogin(int type) {
        if (DataReport.pending || ReportUtil.isReportable(DataReport.appContext)) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", "1000000005");
            // The login type is sent as its decimal text.
            paramsMap.put("login", String.valueOf(type));
            DataReport.customReport(paramsMap);
        }
    }
}
