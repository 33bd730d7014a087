package app.db;

import android.database.Cursor;

/** Maps a row of a table to its entity. */
public interface EntityMapper<T> {
    T map(Cursor cursor);
}
