package counter;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/** Count of upload attempts of the current record range; reset when a new range is built. */
public class TaskCounter {
    private static TaskCounter instance;
    private final AtomicInteger count = new AtomicInteger();

    public static synchronized TaskCounter getInstance(Context context) {
        if (instance == null) {
            instance = new TaskCounter();
        }
        return instance;
    }

    public void clear() {
        count.set(0);
    }
}
