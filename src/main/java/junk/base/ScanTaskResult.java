package junk.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The control of a running scan task: stopped by its owner; status 2 once stopped. Tasks register
 * callbacks to be told of the stop.
 */
public class ScanTaskResult {
    private volatile boolean stopped;
    private final List<TaskCallbacks> callbacks = new ArrayList<>();

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        stopped = true;
        synchronized (callbacks) {
            for (TaskCallbacks callback : callbacks) {
                if (callback != null) {
                    callback.stop();
                }
            }
        }
    }

    public int getStatus() {
        return stopped ? 2 : 1;
    }

    /** The handle to unregister the callbacks with. */
    public int register(TaskCallbacks callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
            return callbacks.size() - 1;
        }
    }

    public void unregister(int handle) {
        synchronized (callbacks) {
            callbacks.set(handle, null);
        }
    }
}
