package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.cylazo.CylaZoManager;
import app.cylazo.LogDatabase;
import model.MobileEventRecord;
import util.AppLogger;

/**
 * The upload's view of the DataHub event table (CylaZoManager): record ids, batches as JSON text,
 * deletes after upload, and the upload results of each batch (files/shared_prefs
 * datahub_upload_result).
 */
public class DataHubHelper {
    private static final String TAG = "DataHubHelper";

    private static LogDatabase db(Context context) {
        return CylaZoManager.getInstance(context);
    }

    private static SharedPreferences results(Context context) {
        return context.getSharedPreferences("datahub_upload_result", Context.MODE_PRIVATE);
    }

    /** Largest record id, -1 with no records. */
    public static long getNewestRecordId(Context context) {
        return db(context).getNewestId();
    }

    /** Deletes the records startId <= id < endId. */
    public static void deleteRecords(Context context, long startId, long endId) {
        db(context).deleteRange(startId, endId);
    }

    /** The records startId <= id < endId as a JSON array text; null when they can't be read. */
    public static String queryByRecordId(Context context, long startId, long endId) {
        try {
            return toJson(db(context).queryRange(startId, endId));
        } catch (Exception e) {
            AppLogger.error(TAG, e.toString());
            return null;
        }
    }

    /** The records of a day (yyyy-MM-dd) as a JSON array text; null when they can't be read. */
    public static String queryByDate(Context context, String date) {
        try {
            return toJson(db(context).queryByDay(date));
        } catch (Exception e) {
            AppLogger.error(TAG, e.toString());
            return null;
        }
    }

    /** The days (yyyy-MM-dd) of the records not uploaded yet. */
    public static List<String> getPendingEventIds(Context context) {
        List<String> days = new ArrayList<>();
        long start = UploadRecord.getInstance(context).getUnloadIndex();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (MobileEventRecord r : db(context).queryRange(start, getNewestRecordId(context) + 1)) {
            String day = format.format(new Date(Long.parseLong(r.getHappenTime())));
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        return days;
    }

    /** Notes a successful upload of the batch starting at startId; its failure count is dropped. */
    public static void recordUploadResult(Context context, long startId, long count, int flags, String extraInfo) {
        try {
            JSONObject last = new JSONObject().put("start", startId).put("count", count).put("flags", flags)
                    .put("extra", extraInfo).put("time", System.currentTimeMillis());
            results(context).edit().putString("last_success", last.toString()).remove("failed_" + startId).apply();
        } catch (Exception e) {
            AppLogger.error(TAG, e.toString());
        }
    }

    /**
     * Notes one more failed upload (result code) of the batch starting at startId and returns how
     * many times it has failed.
     */
    public static int getFailedTimes(Context context, long startId, int flags, int result) {
        SharedPreferences prefs = results(context);
        int times = prefs.getInt("failed_" + startId, 0) + 1;
        prefs.edit().putInt("failed_" + startId, times).putInt("last_failed_result", result).apply();
        return times;
    }

    private static String toJson(List<MobileEventRecord> records) throws Exception {
        JSONArray array = new JSONArray();
        for (MobileEventRecord r : records) {
            JSONObject o = new JSONObject();
            o.put("id", r.getId());
            o.put("happenTime", r.getHappenTime());
            o.put("packageName", r.getPackageName());
            o.put("teyeId", r.getTeyeId());
            o.put("eventType", r.getEventType());
            o.put("eventSubType", r.getEventSubType());
            o.put("eventId", r.getEventId());
            o.put("paraMap", r.getParaMap());
            o.put("paraType", r.getParaType());
            o.put("appVersion", r.getAppVersion());
            o.put("systemInfo", r.getSystemInfo());
            o.put("activityName", r.getActivityName());
            o.put("actionName", r.getActionName());
            o.put("duration", r.getDuration());
            o.put("errorType", r.getErrorType());
            o.put("errorMessage", r.getErrorMessage());
            array.put(o);
        }
        return array.toString();
    }
}
