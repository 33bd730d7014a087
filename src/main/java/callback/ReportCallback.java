package callback;

/** Outcome of one ReportManager.sendReport. */
public interface ReportCallback {
    void onSuccess(String msg);

    void onFail(String msg);
}
