/*
 * Database helper that reports schema version 12 and takes its file name from the shared
 * DatabaseNames instance.
 */
package app.cleanpath;

import android.content.Context;

import storage.DatabaseHelper;

import app.config.DatabaseNames;

public class CleanPathDatabase extends DatabaseHelper {

    public CleanPathDatabase(Context context) {
        super(context);
    }

    @Override
    public int getVersion() {
        return 12;
    }

    @Override
    public String getDatabaseName() {
        return DatabaseNames.getInstance().getCleanPathDbName();
    }

}
