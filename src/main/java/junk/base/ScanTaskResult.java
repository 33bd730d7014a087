package junk.base;

/** The control of a running scan task: stopped by its owner; status 2 once stopped. */
public class ScanTaskResult {
    private volatile boolean stopped;

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        stopped = true;
    }

    public int getStatus() {
        return stopped ? 2 : 1;
    }
}
