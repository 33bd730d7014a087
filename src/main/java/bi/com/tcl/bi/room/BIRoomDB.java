package bi.com.tcl.bi.room;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.cylazo.ReportDao;
import model.ReportRecord;

/** The local store of BI reports waiting to be sent (table bi_report). */
public class BIRoomDB extends SQLiteOpenHelper implements ReportDao {
    private static BIRoomDB instance;

    private BIRoomDB(Context context) {
        super(context, "bi_report.db", null, 1);
    }

    public static synchronized BIRoomDB getInstance(Context context) {
        if (instance == null) {
            instance = new BIRoomDB(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bi_report (_id INTEGER PRIMARY KEY AUTOINCREMENT, eventName TEXT,"
                + " insertTime INTEGER, eventContent TEXT, eventValue INTEGER, buildTime TEXT,"
                + " cloudType INTEGER, success INTEGER, eventExt TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ReportDao reportDao() {
        return this;
    }

    @Override
    public void insertReport(String eventName, long insertTime, String eventContent, int eventValue,
                             String buildTime, int cloudType, int success, String eventExt) {
        ContentValues values = new ContentValues();
        values.put("eventName", eventName);
        values.put("insertTime", insertTime);
        values.put("eventContent", eventContent);
        values.put("eventValue", eventValue);
        values.put("buildTime", buildTime);
        values.put("cloudType", cloudType);
        values.put("success", success);
        values.put("eventExt", eventExt);
        getWritableDatabase().insert("bi_report", null, values);
    }

    /** The reports stored after the given time (ms), oldest first. */
    @Override
    public List<ReportRecord> queryReports(long time) {
        return query("insertTime>?", new String[]{String.valueOf(time)});
    }

    @Override
    public List<ReportRecord> queryAllReports() {
        return query(null, null);
    }

    private List<ReportRecord> query(String selection, String[] args) {
        List<ReportRecord> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("bi_report", null, selection, args, null, null, "_id")) {
            while (c.moveToNext()) {
                list.add(new ReportRecord(c.getLong(c.getColumnIndexOrThrow("_id")),
                        c.getString(c.getColumnIndexOrThrow("eventName")),
                        c.getLong(c.getColumnIndexOrThrow("insertTime")),
                        c.getString(c.getColumnIndexOrThrow("eventContent"))));
            }
        }
        return list;
    }
}
