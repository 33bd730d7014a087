package dialogs;

/** Result of the exit report dialog: the home screen closes once it was sent or dismissed. */
public class ReportEvent {
    private final boolean reportEnabled;
    private final boolean dismissed;

    public ReportEvent(boolean reportEnabled, boolean dismissed) {
        this.reportEnabled = reportEnabled;
        this.dismissed = dismissed;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public boolean isDismissed() {
        return dismissed;
    }
}
