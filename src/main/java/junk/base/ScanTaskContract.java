package junk.base;

/** The form of the engine's scan tasks. */
public class ScanTaskContract {

    public abstract static class BaseScanTask {
        /** Told of each found item and of the end of the task. */
        public ProgressListener listener;

        public abstract boolean execute(ScanTaskResult scanTaskResult);

        public abstract String getTaskName();
    }
}
