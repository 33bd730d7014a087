package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * The file names of the app's rule databases, by database type. A database downloaded from the
 * cloud replaces the bundled name with the one saved for its type.
 */
public final class DatabaseNames {
    /** The accessibility rule database (tables action, action_text, feature, rom, text). */
    public static final int TYPE_AUXILIARY_CLEAN = 10;
    /** The clean-path database (tables ignorelist, systemuserapps). */
    public static final int TYPE_CLEAN_PATH = 11;

    private static final String PREFS = "db_names";
    private static volatile DatabaseNames instance;

    private DatabaseNames() {
    }

    public static DatabaseNames getInstance() {
        if (instance == null) {
            synchronized (DatabaseNames.class) {
                if (instance == null) {
                    instance = new DatabaseNames();
                }
            }
        }
        return instance;
    }

    public String getBaseName(int type) {
        switch (type) {
            case TYPE_AUXILIARY_CLEAN:
                return "auxiliary_clean";
            case TYPE_CLEAN_PATH:
                return "clean_path";
            default:
                return "db_" + type;
        }
    }

    public String getDatabaseName(int type) {
        return prefs().getString("name_" + type, getBaseName(type) + ".db");
    }

    public String getCleanPathDbName() {
        return getDatabaseName(TYPE_CLEAN_PATH);
    }

    public void saveDbName(int type, String name) {
        prefs().edit().putString("name_" + type, name).apply();
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
