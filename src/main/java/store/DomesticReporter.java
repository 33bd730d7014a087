package store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import java.util.List;

import app.cylazo.ReportDao;
import app.device.ParamUtils;
import callback.ReportCallback;
import model.ReportRecord;
import upload.ReportUploader;

/**
 * Stores each report in the report table and, once started, sends the reports stored since the
 * last sent one whenever a report is saved. Nothing is sent while GDPR consent is off.
 */
public class DomesticReporter implements LocalReporter {
    private final ReportDao dao;
    private final ReportUploader uploader;
    private final SharedPreferences prefs;
    private volatile boolean gdprOpen = true;
    private boolean started;
    private boolean sending;

    public DomesticReporter(ReportDao dao, ReportUploader uploader) {
        this.dao = dao;
        this.uploader = uploader;
        this.prefs = uploader.getContext().getSharedPreferences("bi_report_state", Context.MODE_PRIVATE);
    }

    @Override
    public void start() {
        if (started) {
            return;
        }
        started = true;
        uploader.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sendPending();
            }
        }, new IntentFilter(ParamUtils.ACTION_REPORT_SAVED), Context.RECEIVER_NOT_EXPORTED);
        sendPending();
    }

    @Override
    public void save(String report) {
        dao.insertReport("custom", System.currentTimeMillis(), report, 0, "", 0, 0, "");
    }

    @Override
    public void setGdprOpen(boolean gdprOpen) {
        this.gdprOpen = gdprOpen;
    }

    /** One batch at a time; the next goes once the server took this one. */
    synchronized void sendPending() {
        if (!gdprOpen || sending) {
            return;
        }
        final List<ReportRecord> reports = dao.queryReports(prefs.getLong("last_sent", 0L));
        if (reports.isEmpty()) {
            return;
        }
        final long last = reports.get(reports.size() - 1).getInsertTime();
        sending = true;
        uploader.upload(reports, new ReportCallback() {
            @Override
            public void onSuccess(String msg) {
                prefs.edit().putLong("last_sent", last).apply();
                synchronized (DomesticReporter.this) {
                    sending = false;
                }
                sendPending();
            }

            @Override
            public void onFail(String msg) {
                synchronized (DomesticReporter.this) {
                    sending = false;
                }
            }
        });
    }
}
