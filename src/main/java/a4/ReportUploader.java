package a4;

import util2.Logger;

/** Makes the deferred report upload, tagged with the reason it was made for. */
public final class ReportUploader {
    private static final ReportUploader INSTANCE = new ReportUploader();

    private ReportUploader() {
    }

    public static ReportUploader getInstance() {
        return INSTANCE;
    }

    public void upload(String reason) {
        ReportState.started = true;
        Logger.info(report.ReportUtils.TAG, "deferred upload reason=%s", reason);
    }
}
