/*
 * Reporter that forwards the JSON string to the shared ReportService from ReportServiceProvider.
 * It waits on the pending Status and translates a successful result into onSuccess and anything
 * else into onFail, so the callback fires later, not within report.
 */
package bi.com.tcl.bi;

import android.content.Context;

import com.ralsadex.ttvs.common.api.Status;

import app.bi.service.ReportService;
import app.bi.service.ReportServiceProvider;

import pending.PendingResult;
import pending.ResultCallback;

public class TtvsReporter implements Reporter {
    @Override
    public void report(Context context, final String json, final Callback callback) {
        ReportService reportService = ReportServiceProvider.getInstance(context);
        reportService.sendReport(json).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(PendingResult<Status> result) {
                // The callback must not be null, because it is invoked unconditionally once the
                // result arrives.
                if (result.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onFail();
                }
            }
        });
    }
}
