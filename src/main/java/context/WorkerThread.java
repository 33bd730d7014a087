package context;

import android.os.HandlerThread;

/** A named background thread with its own looper. */
public class WorkerThread extends HandlerThread {
    public WorkerThread(String name) {
        super(name);
    }
}
