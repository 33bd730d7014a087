/*
 * Serves as the process-wide entry point for recording analytics events, error reports and
 * activity durations, and for reading and deleting them by _id range or by day. The constructor
 * picks one DataDao from the device configuration, and each database method delegates to it,
 * mostly catching and logging SQLite errors instead of throwing. Inserts either write a row at
 * once or, for the background insert type, queue a MobileEventRecord in pendingEvents. The queue
 * is written only when close() passes it to the DAO as one batch. The list-returning queries
 * convert DAO cursors into MobileEventRecord lists and close the cursors.
 */
package app.cylazo;

import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import util.DeviceConfig;
import util2.Logger;
import lh.MapJsonUtil;
import util.TimeUtil;
import aidl.GpUploadConfig;
import tct.gpdatahub.sdk.gpupload.DataHubManagerChooser;
import model.MobileEventRecord;

public class CylaZoManager implements LogDatabase {
    private static final String TAG = "f";
    private static GpUploadConfig gpUploadHelper;
    private static final Object lock = new Object();
    /**
     * Built lazily by getInstance(); the Context from the first call is kept, and later contexts
     * are ignored.
     */
    private static CylaZoManager instance;
    private Context context;

    private DataDao dao;

    /**
     * Holds events queued by the background insert type until close() batches them. The
     * copy-on-write list lets the batch loop iterate over a snapshot while other threads keep
     * adding, without ConcurrentModificationException.
     */
    private List<MobileEventRecord> pendingEvents = new CopyOnWriteArrayList<>();

    /**
     * Static and reassigned by each constructor call; every insert path stamps rows with these
     * values.
     */
    private static String appPackageName ;
    private static String appVersion ;

    private void logInsertResult(long insertId,String msg,ContentValues values) {
        if (insertId != -1) {
            Logger.debug(TAG, msg+ " success! insert values :" + values + ",insertId:" + insertId);
        } else {
            Logger.debug(TAG, msg+" failed! insert values :" + values + ",insertId:" + insertId);
        }

    }
    /**
     * Reads the package name and version once, then picks CylaZoDaoGp when the device
     * configuration enables GP and CylaZoDaoDefault otherwise; both receive the same app version.
     */
    public CylaZoManager(Context context) {
        this.context = context;
        gpUploadHelper = DataHubManagerChooser.getDataHubManagerInstance(this.context);
        appPackageName = context.getApplicationInfo().packageName;
        appVersion = readAppVersion();

        dao = DeviceConfig.getInstance(context).isGpEnabled() ? new CylaZoDaoGp(context,appVersion) : new CylaZoDaoDefault(context,appVersion);
    }


    /**
     * Rejects a null or empty list with -1 before it reaches the DAO; CylaZoDaoGp returns the last
     * inserted row id or -1.
     */
    private long batchInsertEvents(List<MobileEventRecord> list) throws RemoteException, OperationApplicationException {
        if (list == null || list.size() == 0) {
            Logger.debug(TAG,"batchInsert, the newly event list is empty, quit batchInsert.");
            return -1;
        }
        return dao.insertEvents(list);
    }

    /**
     * Reads every cursor row into a MobileEventRecord and closes the cursor on every path. A null
     * cursor gives an empty list. An exception part way is logged, and the rows read so far are
     * returned.
     */
    private List<MobileEventRecord> cursorToEvents(Cursor cursor) {
        List<MobileEventRecord> events = new ArrayList<MobileEventRecord>();
        events.clear();
        try {
            if (cursor != null) {
                String uniqueId = dao.getUniqueId();
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    MobileEventRecord event = new MobileEventRecord();
                    event.setId(cursor.getLong(cursor.getColumnIndex("_id")));
                    event.setHappenTime( cursor.getString(cursor.getColumnIndex("happenTime")));
                    event.setPackageName ( cursor.getString(cursor.getColumnIndex("packageName")));
                    // teyeId is not read from the row; each record gets the DAO's current unique
                    // id.
                    event.setTeyeId ( uniqueId);
                    event.setEventType(  cursor.getString(cursor.getColumnIndex("eventType")));
                    event.setEventSubType(  cursor.getString(cursor.getColumnIndex("eventSubType")));
                    event.setEventId( cursor.getString(cursor.getColumnIndex("eventId")));
                    event.setParaMap( cursor.getString(cursor.getColumnIndex("paraMap")));
                    event.setParaType( cursor.getInt(cursor.getColumnIndex("paraType")));
                    event.setAppVersion(cursor.getString(cursor.getColumnIndex("appVersion")));
                    event.setSystemInfo ( cursor.getString(cursor.getColumnIndex("systemInfo")));
                    event.setActivityName ( cursor.getString(cursor.getColumnIndex("activityName")));
                    event.setActionName ( cursor.getString(cursor.getColumnIndex("actionName")));
                    event.setDuration( cursor.getInt(cursor.getColumnIndex("duration")));
                    event.setErrorType( cursor.getString(cursor.getColumnIndex("errorType")));
                    event.setErrorMessage (cursor.getString(cursor.getColumnIndex("errorMessage")));
                    events.add(event);
                }
            }
        } catch (Exception e) {
            Logger.error( e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return events;
    }

    /**
     * Returns versionName, or null when the package lookup failed and was logged.
     */
    private String readAppVersion() {

        String appVersion = null;
        PackageInfo packageInfo = readPackageInfo();
        if (packageInfo != null) {
            appVersion = packageInfo.versionName;
        }
        return appVersion;
    }


    /**
     * The unlocked read returns an already built instance without taking the lock. The second
     * check inside the lock stops two racing threads from each building one.
     */
    public static CylaZoManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (lock) {
            if (instance == null) {
                instance = new CylaZoManager(context);
            }
        }

        return instance;
    }

    private PackageInfo readPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        return packageInfo;
    }



    /**
     * Writes one event row at once. A null or empty eventId writes nothing and returns -1.
     * Otherwise happenTime is the current epoch milliseconds as a string, and paraMap is
     * serialized to JSON by MapJsonUtil.
     */
    private  long insertEventByMap(String eventType, String eventSubType, String eventId, Map<String, Object> paraMap) {
        long insertId = -1;
        if (eventId != null && !eventId.equals("")) {
            String happentime = String.valueOf(System.currentTimeMillis());
            final ContentValues values = buildEventValues(eventType, eventSubType, eventId, happentime, MapJsonUtil.toJson(paraMap));
            try {
                insertId = dao.insertMobileEvent(values);
                logInsertResult(insertId,"insertEvent By Map",values);
            } catch (SQLiteException e) {
                Logger.error( e.toString());
            }
        } else {
            Logger.debug(TAG,"insertEvent, eventId can't be empty!");
        }
        return insertId;
    }

    /**
     * Queues the event instead of writing it. It always returns -1, because no row id exists until
     * close() flushes the queue; an empty eventId queues nothing.
     */
    private  long insertEventLazyByMap(String eventType, String eventSubType, String eventId, Map<String, Object> paraMap) {
        if (eventId != null && !eventId.equals("")) {
            try {
                String happentime = String.valueOf(System.currentTimeMillis());
                MobileEventRecord event = buildLazyEvent(eventType, eventSubType, eventId, happentime, MapJsonUtil.toJson(paraMap));
                pendingEvents.add(event);
                Logger.debug(TAG,"insertEventLazy by map ,the insert value is:" + event);
            } catch (Exception e) {
                Logger.error( e.toString());
            }
        } else {
            Logger.debug(TAG,"insertEvent, eventId can't be empty!");
        }
        return -1;
    }

    /**
     * Writes an error row at once with only time, package, version and the error fields; the event
     * columns are not set.
     */
    private  long insertThrowable(String errorType, String errorMessage){
        String happentime = String.valueOf(System.currentTimeMillis());
        final ContentValues values = new ContentValues();
        values.put("happenTime", happentime);
        values.put("packageName", appPackageName);
        values.put("appVersion", appVersion);
        values.put("errorType", errorType);
        values.put("errorMessage", errorMessage);

        long insertId = -1;
        try {
            insertId = dao.insertMobileEvent(values);
            logInsertResult(insertId,"insertThrowable",values);
        } catch (SQLiteException e) {
            Logger.error( e.toString());
        }
        return insertId;
    }
    /**
     * Queued form of insertThrowable; it returns -1 for the same reason as insertEventLazyByMap.
     */
    private  long insertThrowableLazy(String errorType, String errorMessage){

        try {
            String happentime = String.valueOf(System.currentTimeMillis());
            MobileEventRecord event = new MobileEventRecord();
            event.setHappenTime(happentime);
            event.setPackageName(appPackageName);
            event.setAppVersion(appVersion);
            event.setErrorType(errorType);
            event.setErrorMessage(errorMessage);


            pendingEvents.add(event);
            Logger.debug(TAG,"insertThrowableLazy, the insert value is:"+event);
        } catch (Exception e) {
            Logger.error( e.toString());
        }
        return -1;
    }

    private MobileEventRecord buildLazyEvent(String eventType, String eventSubType, String eventId, String happentime, String classMap){
        MobileEventRecord event = new MobileEventRecord();
        event.setHappenTime( happentime);
        event.setPackageName ( appPackageName);
        event.setEventType( eventType);
        event.setEventSubType( eventSubType);
        event.setEventId( eventId);
        event.setParaMap ( classMap);
        event.setAppVersion(appVersion);

        return event;
    }
    private ContentValues buildEventValues(String eventType, String eventSubType, String eventId, String happentime,  String classMap){
        final ContentValues values = new ContentValues();
        values.put("happenTime", happentime);
        values.put("packageName", appPackageName);
        values.put("eventType", eventType);
        values.put("eventSubType", eventSubType);
        values.put("eventId", eventId);
        values.put("paraMap", classMap);
        values.put("appVersion", appVersion);
        return values;
    }
    /**
     * Unlike buildEventValues, this takes packageName from the caller instead of appPackageName,
     * stores paraType, and sets no eventSubType.
     */
    private ContentValues buildStringEventValues(String eventType, String eventId, String happentime,  String classMap,int paraType,String packageName){
        final ContentValues values = new ContentValues();
        values.put("happenTime", happentime);
        values.put("packageName", packageName);
        values.put("eventType", eventType);
        values.put("eventId", eventId);
        values.put("paraMap", classMap);
        values.put("paraType", paraType);
        values.put("appVersion", appVersion);
        return values;
    }
    /**
     * Returns a cursor over [startId, endId) that the caller must close, or null when validation
     * fails or the DAO throws. Ids must be non-negative with startId not above endId. startId 4
     * with endId 4 passes validation but matches no row, because the upper bound is exclusive. An
     * empty cursor is still returned and only logged.
     */
    private Cursor queryCursorById(long startId, long endId) {
        if (startId >= 0 && endId >= 0 && startId <= endId) {
            Cursor cursor =  null;
            try {
                cursor = dao.queryPageCursor(startId, endId);
            } catch (Exception e) {
                Logger.error( e.toString());
            }

            if (cursor == null ||cursor.getCount()<=0) {
                Logger.debug(TAG,"queryCylaZoCursorById, no CylaZo record found between startId :" + startId + " and endId:" + endId);
            }
            return cursor;
        }
        Logger.debug(TAG,"queryCylaZoCursorById ,startId or endId can't be less than zero or endId can't less than startId!");
        return null;

    }

    /**
     * Returns the largest _id in mobile_event, taken from the DAO's descending single-row query,
     * or -1 when the table is empty or the query fails.
     */
    @Override
    public long getNewestId() {
        long newestId = -1;
        Cursor cursor = null;
        try {
            cursor = dao.queryNewestIdCursor();
            if (cursor != null) {
                // On an empty table, moveToFirst leaves the cursor after the last row, so the
                // check below keeps -1.
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    newestId = cursor.getLong(cursor.getColumnIndex("_id"));
                    Logger.debug(TAG,"queryNewestCylaZoId ,newest _id:" + newestId);
                }
            }
        } catch (Exception e) {
            Logger.error( e.toString());

        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        if (newestId == -1) {
            Logger.debug(TAG,"queryNewestCylaZoId, the CylaZo table is empty,return -1!");
        }
        Logger.debug(TAG, "queryNewestCylaZoId " + newestId);
        return newestId;
    }

    /**
     * Deletes [startId, endId) only after a query shows at least one row there, and closes that
     * query's cursor here. Example: startId 10 and endId 15 remove ids 10 to 14 and keep 15.
     */
    @Override
    public void deleteRange(long startId, long endId) {
        if (startId >= 0 && endId >= 0 && startId <= endId) {
            try {
                Cursor cursor = queryCursorById(startId, endId);
                if (cursor != null) {
                    //delete the records from startId up to, but not including, endId
                    if (cursor.getCount()>0) {
                        int result = dao.deleteRange(startId,endId);
                        if (result != -1) {
                            Logger.debug(TAG, "deleteCylaZoById success! delete startId:" + startId + ",endId:" + endId);
                        } else {
                            Logger.debug(TAG, "deleteCylaZoById failed! delete startId:" + startId + ",endId:" + endId);
                        }
                    }else{
                        Logger.debug(TAG,"no CylaZo record found between startId " +
                                startId + " and endId " + endId + ", can not delete!");
                    }
                    cursor.close();
                } else {
                    Logger.debug(TAG, "deleteCylaZoById:cursor is null!");
                }
            } catch (SQLiteException e) {
                Logger.error(e.toString());
            }

        } else {
            Logger.debug(TAG,"deleteCylaZoById ,startId or endId can't be less than zero or endId can't less than startId!");
        }
    }

    @Override
    public void clear() {
        dao.clear();
    }

    @Override
    public void close() {
        try {
            batchInsertEvents(pendingEvents);
        } catch (Exception e) {
            Logger.error( e.toString());
        }
    }

    /**
     * insert activity session history into logDB
     */
    @Override
    public long insertActivitySession(String activity, int duration){
        String happentime = String.valueOf(System.currentTimeMillis());
        final ContentValues values = new ContentValues();
        values.put("activityName", activity);
        values.put("happenTime", happentime);
        values.put("packageName", appPackageName);
        values.put("appVersion", appVersion);
        values.put("duration", duration);

        long insertId = -1;
        try {
            // The DAO's insertRecord merges this duration with the stored one for the same
            // activity, so repeated calls add up: 30 then 20 leaves 50 with CylaZoDaoGp.
            insertId = dao.insertRecord(values);
            logInsertResult(insertId,"insertActivitySession",values);
        } catch (SQLiteException e) {
            Logger.error( e.toString());
        }
        return insertId;
    }



    @Override
    public List<MobileEventRecord> queryRange(long startId, long endId) {
        Cursor cursor = queryCursorById(startId, endId);
        List<MobileEventRecord> events = cursorToEvents(cursor);
        Logger.debug(TAG,"queryCylaZoById :" + events.toString());
        return events;
    }

    /**
     * query the data belonging to a date
     */
    @Override
    public List<MobileEventRecord> queryByDay(String date) {
        Cursor cursor = queryCursorByDay(date);
        List<MobileEventRecord> records = cursorToEvents(cursor);
        Logger.debug(TAG,"queryCylaZoByDay :" + records.toString());
        return records;
    }

    /**
     * Returns -1 without writing when the DAO reports empty or eventId is null or empty. Otherwise
     * it writes one row at once with the caller's package name and paraType.
     */
    @Override
    public long insertRecordWithCode(String eventType, String eventId, String classMap, int paraType,String packageName) {
        if (dao.isEmpty()) {
            return -1;
        }
        long insertId = -1;
        try {
            if (eventId == null || eventId.equals("")) {
                Logger.debug(TAG, "insertStringTypeEvent, eventId can't be empty!");
                return -1;
            }
            String happentime = String.valueOf(System.currentTimeMillis());
            final ContentValues values = buildStringEventValues(eventType, eventId, happentime, classMap,paraType,packageName);

            try {
                insertId = dao.insertMobileEvent(values);
                logInsertResult(insertId, "insertEvent String Type", values);
            } catch (SQLiteException e) {
                Logger.error(e.toString());
            }

        } catch (SQLiteException e) {
            Logger.error( e.toString());
        }
        return insertId;
    }


    /**
     * insert_type_background queues the error and returns -1. insert_type_batch writes nothing and
     * returns -1. insert_type_one or any other value writes at once and returns the row id.
     */
    @Override
    public long insertRecord(String errorType, String errorMessage, String insertType) {
        if (dao.isEmpty()) {
            return -1;
        }
        long id = -1;
        try {
            switch (insertType) {
                case "insert_type_one":
                    id = insertThrowable(errorType, errorMessage);
                    break;
                case "insert_type_background":
                    id = insertThrowableLazy(errorType, errorMessage);
                    break;
                case "insert_type_batch":
                    break;
                default:
                    id = insertThrowable(errorType, errorMessage);
                    break;
            }
        } catch (SQLiteException e) {
            Logger.error( e.toString());
        }
        return id;
    }

    /**
     * insert mobile events with para map
     */
    @Override
    public long insertRecordWithExtras(String eventType, String eventSubType, String eventId, Map<String, Object> classMap, String insertType) {
        if (dao.isEmpty()) {
            return -1;
        }
        long id = -1;
        try {
            switch (insertType) {
                case "insert_type_one":
                    id = insertEventByMap(eventType, eventSubType, eventId, classMap);
                    break;
                case "insert_type_background":
                    id = insertEventLazyByMap(eventType, eventSubType, eventId, classMap);
                    break;
                case "insert_type_batch":
                    break;
                default:
                    id = insertEventByMap(eventType, eventSubType, eventId, classMap);
                    break;
            }
        } catch (SQLiteException e) {
            Logger.error(e.toString());
        }
        return id;
    }

    @Override
    public List<MobileEventRecord> queryAll() {

        // A missing cursor yields null, not an empty list, as it always does with CylaZoDaoGp.
        Cursor cursor = dao.queryAllCursor();
        if (cursor != null) {
            List<MobileEventRecord> lifecycleEvents = cursorToEvents(cursor);
            Logger.debug(TAG, "queryRecordDateCylaZo " + lifecycleEvents.toString());
            return lifecycleEvents;
        }
        return null;

    }

    /**
     * query CylaZo data by date(day), return cursor
     *
     * @return cursor
     */
    public Cursor queryCursorByDay(String date) {
        // Returns a cursor over one day's events, newest first, that the caller must close; it is
        // null when date is null or parsing or the query throws.
        Cursor cursor = null;
        if (date == null) {
            Logger.debug(TAG,"queryCylaZoCursorByDay ,date can't be empty!");
            return null;
        }
        try {
            // The range spans one full day from the parsed start: a start of 1000 gives an end of
            // 86,400,999.
            long startTime = TimeUtil.parseDate(date);
            // The last millisecond of the day: both bounds are inclusive.
            long endTime = startTime + 24 * 60 * 60 * 1000 - 1;
            cursor = dao.queryRangeCursor(startTime,endTime);
        } catch (Exception e) {
            Logger.error( e.toString());
        }
        if (cursor == null || cursor.getCount() <= 0) {
            Logger.debug(TAG,"queryCylaZoCursorByDay, no CylaZo record found of date :" + date);
        }
        return cursor;
    }





}
