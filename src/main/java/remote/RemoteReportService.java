package remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralsadex.ttvs.common.api.Status;

import app.bi.service.IBIService;
import app.bi.service.ReportService;
import pending.PendingResult;

/** Sends a report to the TTVS app's BI service over its binder (IBIService). */
public class RemoteReportService implements ReportService {
    static final String ACTION_BI_SERVICE = "com.ralsadex.ttvs.action.bi.BIService";
    private final Context context;

    public RemoteReportService(Context context) {
        this.context = context;
    }

    @Override
    public PendingResult<Status> sendReport(final String reportData) {
        final PendingResult<Status> pending = new PendingResult<>();
        Intent intent = new Intent(ACTION_BI_SERVICE).setPackage("com.ralsadex.ttvs");
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                try {
                    IBIService.Stub.asInterface(binder).reportData(reportData);
                    pending.setResult(Status.SUCCESS, true);
                } catch (Exception e) {
                    pending.setResult(new Status(13, e.getMessage()), false);
                } finally {
                    context.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            pending.setResult(Status.CANCELED, false);
        }
        return pending;
    }
}
