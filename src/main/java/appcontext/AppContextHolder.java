package appcontext;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/** The application context, handed over by the Application at start and read app-wide. */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Application getApplication() {
        return (Application) context;
    }

    /** The orientation of the app's current configuration. */
    public static int getOrientation() {
        return context.getResources().getConfiguration().orientation;
    }

    /** Starts the activity, or returns false when none can be started for the intent. */
    public static boolean tryStartActivity(Context ctx, Intent intent) {
        try {
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
