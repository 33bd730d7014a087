package monitor;

import android.os.SystemClock;

import util2.Logger;

/** Times a screen's work from start to stop and writes the time taken to the log. */
public class PerfMonitor {
    private static final PerfMonitor INSTANCE = new PerfMonitor();
    private long startTime;

    public static PerfMonitor getInstance() {
        return INSTANCE;
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    public void stop() {
        if (startTime != 0L) {
            Logger.debug("PerfMonitor", "took " + (SystemClock.uptimeMillis() - startTime) + " ms");
            startTime = 0L;
        }
    }
}
