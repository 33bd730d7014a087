package app.junk.filedelete;

import junk.base.ProgressListener;

/** Counts the steps of a task and reports them to the listener as (what, done, total). */
public class TaskProgress {
    private final ProgressListener listener;
    private final int what;
    private int total;
    private int done;

    public TaskProgress(ProgressListener listener, int what) {
        this.listener = listener;
        this.what = what;
    }

    public void begin(int total) {
        this.total = total;
        done = 0;
        report();
    }

    public void step() {
        done++;
        report();
    }

    public void finish() {
        done = total;
        report();
    }

    private void report() {
        if (listener != null) {
            listener.onProgress(what, done, total, null);
        }
    }
}
