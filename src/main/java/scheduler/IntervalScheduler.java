package scheduler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.cylazo.CylaZoManager;

/**
 * While DataHub is on, moves the day's activity sessions into the event table once a day, so they
 * go out with the next upload.
 */
public class IntervalScheduler {
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static IntervalScheduler instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable daily = new Runnable() {
        @Override
        public void run() {
            CylaZoManager.getInstance(context).clear();
            handler.postDelayed(this, DAY_MS);
        }
    };

    private IntervalScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IntervalScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new IntervalScheduler(context);
        }
        return instance;
    }

    public void start() {
        handler.removeCallbacks(daily);
        handler.postDelayed(daily, DAY_MS);
    }

    public void stop() {
        handler.removeCallbacks(daily);
    }
}
