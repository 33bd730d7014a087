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
    /** The route database of the cloud rules (tables routeinquery, regexrouteinquery, langnamedesc, langnamealert, langdesc). */
    public static final int TYPE_ROUTE = 1;
    /** The name filter of the cloud rules. */
    public static final int TYPE_NAME_FILTER = 3;
    /** The types whose older files DbCleaner removes. */
    public static final int[] types = {TYPE_ROUTE, TYPE_NAME_FILTER, TYPE_AUXILIARY_CLEAN, TYPE_CLEAN_PATH};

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
            case TYPE_ROUTE:
                return "route";
            case TYPE_NAME_FILTER:
                return "namefilter";
            default:
                return "db_" + type;
        }
    }

    public String getDatabaseName(int type) {
        return prefs().getString("name_" + type, getCopiedName(type));
    }

    /** The current file of the type: the one last saved, else the bundled one. */
    public String getFullName(int type) {
        return getDatabaseName(type);
    }

    /** The bundled file of the type. */
    public String getCopiedName(int type) {
        return getBaseName(type) + (type == TYPE_NAME_FILTER ? ".filter" : ".db");
    }

    public int getVersion(int type) {
        return prefs().getInt("version_" + type, 0);
    }

    public void saveVersion(int type, int version) {
        prefs().edit().putInt("version_" + type, version).apply();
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
