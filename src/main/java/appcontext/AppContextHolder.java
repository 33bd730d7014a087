package appcontext;

import android.content.Context;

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
}
