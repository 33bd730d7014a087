package app.cylazo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import model.MobileEventRecord;

/**
 * Database access path of system builds (DeviceConfig not Gp): the events go to the device's
 * DataHub provider, present only on the maker's system images; without it isEmpty() is true and
 * the manager stores nothing. Activity sessions are events there too.
 */
class CylaZoDaoDefault extends BaseUploader implements DataDao {
    private static final Uri EVENTS =
            Uri.parse("content://com.android.providers.tctdatahubprovider.TctDataHubProvider/event");

    CylaZoDaoDefault(Context context, String appVersion) {
        super(context, appVersion);
    }

    @Override
    public boolean isEmpty() {
        return context.getPackageManager().resolveContentProvider(EVENTS.getAuthority(), 0) == null;
    }

    @Override
    public long insertEvents(List<MobileEventRecord> records) {
        long id = -1;
        for (MobileEventRecord r : records) {
            ContentValues values = new ContentValues();
            values.put("happenTime", r.getHappenTime());
            values.put("packageName", r.getPackageName());
            values.put("eventType", r.getEventType());
            values.put("eventSubType", r.getEventSubType());
            values.put("eventId", r.getEventId());
            values.put("paraMap", r.getParaMap());
            values.put("appVersion", r.getAppVersion());
            values.put("errorType", r.getErrorType());
            values.put("errorMessage", r.getErrorMessage());
            id = insertMobileEvent(values);
        }
        records.clear();
        return id;
    }

    @Override
    public long insertMobileEvent(ContentValues values) {
        Uri uri = context.getContentResolver().insert(EVENTS, values);
        return uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
    }

    @Override
    public long insertRecord(ContentValues values) {
        return insertMobileEvent(values);
    }

    @Override
    public int deleteRange(long fromId, long toId) {
        return context.getContentResolver().delete(EVENTS, "_id>=? and _id<?",
                new String[]{String.valueOf(fromId), String.valueOf(toId)});
    }

    @Override
    public Cursor queryRangeCursor(long fromTime, long toTime) {
        return context.getContentResolver().query(EVENTS, null, "happenTime>=? and happenTime<=?",
                new String[]{String.valueOf(fromTime), String.valueOf(toTime)}, "_id DESC");
    }

    @Override
    public Cursor queryNewestIdCursor() {
        return context.getContentResolver().query(EVENTS, new String[]{"_id"}, null, null, "_id DESC LIMIT 1");
    }

    @Override
    public Cursor queryAllCursor() {
        return context.getContentResolver().query(EVENTS, null, null, null, "_id DESC");
    }

    @Override
    public Cursor queryPageCursor(long fromId, long toId) {
        return context.getContentResolver().query(EVENTS, null, "_id>=? and _id<?",
                new String[]{String.valueOf(fromId), String.valueOf(toId)}, "_id DESC");
    }

    @Override
    public void clear() {
    }

    @Override
    public String getUniqueId() {
        return getUniqueId2();
    }
}
