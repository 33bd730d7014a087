/*
 * Lazily builds one process-wide RemoteReportService, using double-checked locking on
 * ReportService.class, and returns that same object on every later call.
 */
package app.bi.service;

import android.content.Context;

import remote.RemoteReportService;

public class ReportServiceProvider {
    private static ReportService instance = null;

    public static ReportService getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportService.class) {
                if (instance == null) {
                    // The application context is passed so the long-lived singleton does not keep
                    // the caller's context.
                    instance = new RemoteReportService(context.getApplicationContext());
                }
            }

        }
        return instance;
    }

}
