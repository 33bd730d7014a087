/*
 * Package-private storage contract for event records. Inserts take a record list or ContentValues
 * and return a long, while reads return raw Cursors over id ranges, time ranges, the newest id or
 * all rows.
 */
package app.cylazo;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import model.MobileEventRecord;

interface DataDao {
    long insertEvents(List<MobileEventRecord> records);

    long insertMobileEvent(ContentValues values);

    long insertRecord(ContentValues values);

    int deleteRange(long fromId, long toId);

    boolean isEmpty();

    Cursor queryRangeCursor(long startTime, long endTime);

    Cursor queryNewestIdCursor();

    Cursor queryAllCursor();

    /**
     * Reads the rows with startId <= _id < endId, newest first.
     */
    Cursor queryPageCursor(long startId, long endId);

    void clear();

    String getUniqueId();
}
