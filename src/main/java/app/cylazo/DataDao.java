package app.cylazo;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import model.MobileEventRecord;

interface DataDao {
    long insertEvents(List<MobileEventRecord> records);

    long insertMobileEvent(ContentValues values);

    long insertRecord(ContentValues values);

    /**
     * Removes records between the two ids and returns how many were deleted.
     */
    int deleteRange(long fromId, long toId);

    boolean isEmpty();

    Cursor queryRangeCursor(long fromId, long toId);

    Cursor queryAllCursor();

    Cursor queryAllCursor2();

    /**
     * Pages by the last row id seen rather than by offset.
     */
    Cursor queryPageCursor(long limit, long lastRowId);

    void clear();

    String getUniqueId();
}
