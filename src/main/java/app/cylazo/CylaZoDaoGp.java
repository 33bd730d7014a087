/*
 * Stores analytics rows in two SQLite tables through the database opened by CylaZoDbHelper:
 * mobile_event holds individual events and activity_session holds one accumulated duration per
 * activity. Event lists go in as a single transaction. Session writes add the stored duration to
 * the new one before a replace. clear() moves every session into mobile_event and then empties
 * activity_session. Reads return raw cursors over mobile_event, filtered by _id or happenTime and
 * ordered newest first, which the caller must close.
 */
package app.cylazo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import util2.Logger;
import nh.CylaZoDbHelper;
import model.MobileEventRecord;

class CylaZoDaoGp extends BaseUploader implements DataDao {

    protected CylaZoDbHelper dbHelper2 ;
    /**
     * Fetched once in the constructor and reused by every method; no method here closes it.
     */
    protected SQLiteDatabase database;
    public CylaZoDaoGp(Context context, String appVersion){
        super(context,appVersion);

        dbHelper2 = new CylaZoDbHelper(context);
        this.database = dbHelper2.getDatabase();

    }

    /**
     * Always false, so the manager's dao.isEmpty() guards never stop an insert while this DAO is
     * in use.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
    /**
     * Inserts each record as a mobile_event row inside one transaction and returns only the last
     * insert's row id. Example: ids 10, 11, 12 return 12; if the third insert yields -1, the
     * result is -1 although two rows were written. The caller's list is emptied only when that
     * last id is not -1, so on -1 the records stay queued. The transaction is marked successful
     * whenever no exception occurs.
     */
    private long batchInsertTx(List<MobileEventRecord> mes) {
        long insertId = -1;
        try {
            database.beginTransaction();
            Logger.debug("CylaZoDaoHelperGpImp","batchInsert, the newly event list size is:" + mes.size() + "\n\r,the list is:" + mes);
            for(MobileEventRecord me : mes){
                String happenTime = me.getHappenTime();
                String packageName = me.getPackageName();
                String teyeId = me.getTeyeId();
                String eventType = me.getEventType();
                String eventSubType = me.getEventSubType();
                String eventId = me.getEventId();
                String paraMap = me.getParaMap();
                int paraType = me.getParaType();
                String appVersion = me.getAppVersion();
                String systemInfo = me.getSystemInfo();

                String activityName = me.getActivityName();
                String actionName = me.getActionName();
                String errorType = me.getErrorType();
                String errorMessage = me.getErrorMessage();


                // Record fields are copied column by column; duration is not copied into batched
                // rows.
                ContentValues values = new ContentValues();
                values.put("happenTime", happenTime);
                values.put("packageName", packageName);
                values.put("teyeId",teyeId);
                values.put("eventType", eventType);
                values.put("eventSubType", eventSubType );
                values.put("eventId", eventId);
                values.put("paraMap", paraMap);
                values.put("paraType", paraType);
                values.put("appVersion", appVersion);
                values.put("systemInfo", systemInfo);

                values.put("activityName", activityName);
                values.put("actionName", actionName);
                values.put("errorType", errorType);
                values.put("errorMessage", errorMessage);

                insertId = database.insert("mobile_event", null, values);
            }
            if (insertId == -1) {
                Logger.debug("CylaZoDaoHelperGpImp","batchInsert failed! ,insertId:" + insertId);
            }else {
                mes.clear();
                Logger.debug("CylaZoDaoHelperGpImp","batchInsert success!,insertId:" + insertId);
            }
            database.setTransactionSuccessful();
        } catch (Exception exception) {
            Logger.error( exception.toString());
        } finally {
            // Runs on every path; when an exception skipped setTransactionSuccessful, ending the
            // transaction rolls the whole batch back.
            database.endTransaction();
        }
        return insertId;
    }

    /**
     * query duration by activity name
     */
    private int queryDurationByActivity(String activityName){
        // Stays -1 when no row matches; with several matching rows the loop keeps the last one
        // read.
        int duration = -1;
        Cursor cursor = null;
        try {
            cursor = database.query("activity_session", null, "activityName=?", new String[]{activityName}, null, null, null);
            while (cursor.moveToNext()) {
                duration = cursor.getInt(cursor.getColumnIndex("duration"));
            }
        }catch (SQLException e){
            Logger.error("queryDurationByActivityName failed !" + e.fillInStackTrace().toString());
        }finally {
            cursor.close();
        }
        return duration;
    }


    @Override
    public Cursor queryNewestIdCursor() {

        // Selects only the newest _id, as a single row. The manager's getNewestId() depends on
        // this ordering.
        return database.rawQuery("select _id from mobile_event order by _id desc limit 1" ,null);
    }

    /**
     * Deletes the half-open _id range [startId, endId): startId 5 and endId 8 remove rows 5, 6 and
     * 7 and keep 8.
     */
    @Override
    public int deleteRange(long startId, long endId) {
        String p1 = "_id>=?";
        String p2 = " and ";
        String p3 = "_id<?";
        String p4 = p1 + p2 + p3 + " ";
        String[] p5 = {startId + "", endId + ""};
        return database.delete("mobile_event", p4, p5);
    }

    /**
     * Copies each activity_session row into mobile_event with its duration and the current unique
     * id, then deletes all sessions. Later insertRecord calls therefore start accumulating from
     * zero, because queryDurationByActivity no longer finds a row.
     */
    @Override
    public void clear() {
        Logger.info("track activity lifecycle to daily data!");
        //first, copy the activity sessions into the mobile_event table
        Cursor cursor = database.query("activity_session", null, null, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String activityName = cursor.getString(cursor.getColumnIndex("activityName"));
                String happentime = cursor.getString(cursor.getColumnIndex("happenTime"));
                String packageName = cursor.getString(cursor.getColumnIndex("packageName"));
                String appVersion = cursor.getString(cursor.getColumnIndex("appVersion"));
                int duration = cursor.getInt(cursor.getColumnIndex("duration"));

                final ContentValues values = new ContentValues();
                values.put("activityName", activityName);
                values.put("happenTime", happentime);
                values.put("packageName", packageName);
                values.put("appVersion", appVersion);
                values.put("duration", duration);
                values.put("teyeId",getUniqueId());
                insertMobileEvent(values);
            }
            cursor.close();
            //then, clear data of "activity_session" table, reset life cycle data
            Logger.info("reset life cycle data!");
            database.delete("activity_session", null, null);
        }
    }

    @Override
    public String getUniqueId() {
        return getUniqueId2();
    }

    @Override
    public long insertEvents(List<MobileEventRecord> list) {
        // An empty list returns -1 without starting a transaction.
        if (list.size() == 0) {
            Logger.debug("CylaZoDaoHelperGpImp","batchInsert, the newly event list has been cleared, quit batchInsert transaction.");
            return -1;
        }
        return batchInsertTx(list);
    }

    @Override
    public Cursor queryRangeCursor(long startTime, long endTime) {
        return database.query("mobile_event", null, "happenTime>=? and happenTime<=? ",
                new String[]{String.valueOf(startTime), String.valueOf(endTime)}, null, null, "_id DESC");
    }

    @Override
    public long insertRecord(ContentValues values) {
        String activityName = values.getAsString("activityName");
        int duration = (int) values.get("duration");
        //add the duration already stored for this activity
        int durationDb = queryDurationByActivity(activityName);
        if(durationDb>0){
            duration = duration + durationDb;
        }
        // insert record by replace
        values.put("duration", duration);
        return database.replace("activity_session", null, values);
    }

    /**
     * A plain insert into mobile_event, not a replace.
     */
    @Override
    public long insertMobileEvent(ContentValues values) {
        return database.insert("mobile_event", null, values);

    }

    @Override
    public Cursor queryPageCursor(long startId, long endId) {
        return database.query("mobile_event", null, "_id>=? and _id<? ", new String[]{"" + startId, "" + endId}, null, null, "_id DESC");
    }

    @Override
    public Cursor queryAllCursor() {
        return null;
    }
}
