package storage;

import android.content.Context;

import app.cleanpath.CleanPathDatabase;
import app.database.schema.AppDatabaseHelper;
import app.database.schema.AuxiliaryCleanSchemaProvider;
import app.cleanpath.TableRegistry;
import processmodel.ProcessListDbHelper;
import processmodel.ProcessModelRegistry;

/**
 * Builds the helper of one of the app's databases from its id, paired with the schema of its
 * tables. Each database's id is the one its AppDatabaseBase subclass passes.
 */
public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    public static DatabaseHelper createHelper(Context context, int id) {
        switch (id) {
            case 14:
                return withSchema(new AppDatabaseHelper(context), new AuxiliaryCleanSchemaProvider());
            case 12:
                return withSchema(new CleanPathDatabase(context), new TableRegistry());
            case 8:
                return withSchema(new ProcessListDbHelper(context), new ProcessModelRegistry());
            default:
                throw new IllegalArgumentException("unknown database " + id);
        }
    }

    private static DatabaseHelper withSchema(DatabaseHelper helper, SchemaProvider schema) {
        helper.setSchema(schema);
        return helper;
    }
}
