package nh;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The DataHub event database: mobile_event (events, errors and the activity sessions moved in
 * each day) and activity_session (one row per activity, its summed duration).
 */
public class CylaZoDbHelper extends SQLiteOpenHelper {
    private static final String COLUMNS = "happenTime TEXT, packageName TEXT, teyeId TEXT,"
            + " eventType TEXT, eventSubType TEXT, eventId TEXT, paraMap TEXT, paraType INTEGER,"
            + " appVersion TEXT, systemInfo TEXT, activityName TEXT, actionName TEXT,"
            + " duration INTEGER, errorType TEXT, errorMessage TEXT";

    public CylaZoDbHelper(Context context) {
        super(context.getApplicationContext(), "cylazo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE mobile_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMNS + ")");
        db.execSQL("CREATE TABLE activity_session (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMNS.replace("activityName TEXT", "activityName TEXT UNIQUE") + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}
