package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Base of the app's databases: the operations its stores run on the helper's database. */
public class AppDatabaseBase {
    private DatabaseHelper helper;

    protected void init(Context context, DatabaseHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getDatabase();
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return helper.getDatabase().rawQuery(sql, selectionArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return helper.getDatabase().insert(table, nullColumnHack, values);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return helper.getDatabase().delete(table, whereClause, whereArgs);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return helper.getDatabase().update(table, values, whereClause, whereArgs);
    }
}
