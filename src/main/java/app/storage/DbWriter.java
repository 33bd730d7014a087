package app.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Writes rows into a database: a bulk insert runs in one transaction.
 */
public class DbWriter {
    private final SQLiteDatabase db;

    public DbWriter(SQLiteDatabase db) {
        this.db = db;
    }

    public int bulkInsert(String table, String nullColumnHack, ContentValues[] values) {
        int inserted = 0;
        db.beginTransaction();
        try {
            for (ContentValues row : values) {
                if (db.insert(table, nullColumnHack, row) != -1) {
                    inserted++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return inserted;
    }
}
