package cache;

import app.boost.clean.ProcessCleanTask;

/** A cached scan result. */
public class ProcessCache {
    private final ProcessCleanTask task;

    public ProcessCache(ProcessCleanTask task) {
        this.task = task;
    }

    public ProcessCleanTask getTask() {
        return task;
    }

    /** Takes the app out of the cached list (it was cleaned or whitelisted). */
    public void remove(String pkgName) {
        task.onProcessCleaned(pkgName);
    }
}
