/*
 * Lazily creates one process-wide database wrapper under a synchronized accessor, initialized
 * through the base class with a helper from DatabaseFactory for argument 8. Later calls return the
 * first instance and ignore their context argument.
 */
package processmodel;

import android.content.Context;

import storage.AppDatabaseBase;
import storage.DatabaseFactory;

public class ProcessListDatabase extends AppDatabaseBase {

    private static ProcessListDatabase sInstance = null;

    private ProcessListDatabase(Context context) {
        init(context, DatabaseFactory.createHelper(context, 8));
    }

    public static synchronized ProcessListDatabase getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new ProcessListDatabase(context);
        }
        return sInstance;
    }
}
