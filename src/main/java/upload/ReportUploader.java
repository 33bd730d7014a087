package upload;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.report.ReportManager;
import bi.com.tcl.bi.DataReport;
import callback.ReportCallback;
import model.ReportRecord;

/**
 * Sends stored reports, with the device's signed query and the report type, through
 * ReportManager's HTTP path.
 */
public class ReportUploader {
    private final Context context;
    private final String query;
    private final String reportType;
    private final ExecutorService executor;

    public ReportUploader(Context context, String query, String reportType, ExecutorService executor) {
        this.context = context;
        this.query = query;
        this.reportType = reportType;
        this.executor = executor != null ? executor : Executors.newSingleThreadExecutor();
    }

    public Context getContext() {
        return context;
    }

    /** The callback is told whether the server took the reports. */
    public void upload(final List<ReportRecord> reports, final ReportCallback callback) {
        executor.execute(() -> {
            try {
                JSONArray array = new JSONArray();
                for (ReportRecord r : reports) {
                    array.put(r.getEventContent());
                }
                JSONObject body = new JSONObject();
                body.put("reportType", reportType);
                body.put("query", query);
                body.put("reports", array);
                ReportManager manager = ReportManager.getInstance(context, DataReport.debugMode);
                manager.setCallback(callback);
                manager.sendReport(body.toString());
            } catch (Exception e) {
                callback.onFail(e.getMessage());
            }
        });
    }
}
