package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import app.config.DatabaseNames;
import appcontext.AppContextHolder;

/**
 * Read access to the downloaded route database (type 1 of DatabaseNames) in the app's databases
 * folder. getDatabase is null while no such file is there.
 */
public class DbHelper {
    private static final int TYPE_ROUTE = 1;
    private static DbHelper instance;
    private SQLiteDatabase database;
    private String openedPath;

    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper();
        }
        return instance;
    }

    public synchronized SQLiteDatabase getDatabase() {
        Context context = AppContextHolder.getContext();
        File file = context.getDatabasePath(DatabaseNames.getInstance().getDatabaseName(TYPE_ROUTE));
        if (!file.exists()) {
            return null;
        }
        if (database == null || !database.isOpen() || !file.getPath().equals(openedPath)) {
            database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            openedPath = file.getPath();
        }
        return database;
    }
}
