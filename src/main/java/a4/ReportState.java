package a4;

/** Whether a report upload waits to be made once a page starts. */
public final class ReportState {
    /** Set once the deferred upload has been made in this process. */
    public static volatile boolean started;

    private static final ReportState INSTANCE = new ReportState();

    private volatile boolean pending;

    private ReportState() {
    }

    public static ReportState getInstance() {
        return INSTANCE;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
