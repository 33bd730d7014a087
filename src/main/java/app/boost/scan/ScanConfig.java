package app.boost.scan;

public class ScanConfig extends TaskConfig {
    /**
     * Unlike the base enabled flag, this defaults to true.
     */
    public boolean enabledByDefault = true;
    public boolean cancelled = false;
    /** Keeps the app last used (LastAppFilter joins the scan). */
    public boolean autoClean = false;
}
