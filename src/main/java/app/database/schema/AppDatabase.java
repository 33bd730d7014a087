/*
 * Holds one lazily built database object for the process, set up through init with the helper that
 * DatabaseFactory.createHelper returns for the application context and 14. getInstance is
 * synchronized, so concurrent first calls still create it only once.
 */
package app.database.schema;

import android.content.Context;

import storage.AppDatabaseBase;
import storage.DatabaseFactory;

import appcontext.AppContextHolder;

public class AppDatabase extends AppDatabaseBase {
    private static AppDatabase instance;

    private AppDatabase(Context context) {
        init(context, DatabaseFactory.createHelper(context, 14));
    }

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = new AppDatabase(AppContextHolder.get());
        }
        return instance;
    }
}
