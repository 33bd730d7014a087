/*
 * Database helper whose name is looked up through DatabaseNames with the argument 10 and whose
 * schema version is always 12.
 */
package app.database.schema;

import android.content.Context;

import app.config.DatabaseNames;
import storage.DatabaseHelper;

public class AppDatabaseHelper extends DatabaseHelper {
    public AppDatabaseHelper(Context context) {
        super(context);
    }

    @Override
    public String getDatabaseName() {
        return DatabaseNames.getInstance().getDatabaseName(10);
    }

    @Override
    public int getVersion() {
        return 12;
    }
}
