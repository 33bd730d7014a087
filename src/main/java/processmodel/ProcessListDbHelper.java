/*
 * Supplies the base helper with the database file name "process_list.db" and version 12.
 */
package processmodel;

import android.content.Context;

import storage.DatabaseHelper;

public class ProcessListDbHelper extends DatabaseHelper {

    public ProcessListDbHelper(Context context) {
        super(context);
    }

    @Override
    public int getVersion() {
        return 12;
    }

    @Override
    public String getDatabaseName() {
        return "process_list.db";
    }
}
