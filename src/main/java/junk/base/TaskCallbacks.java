package junk.base;

/** What a running task is told by its control. */
public interface TaskCallbacks {
    void stop();

    void reset();

    void timeout();
}
