package u2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

/** The app's stack of live activities, fed by BaseActivity's onCreate/onDestroy. */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private final List<Activity> activities = new ArrayList<>();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
