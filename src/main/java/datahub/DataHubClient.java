package datahub;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import org.json.JSONObject;

import java.util.Map;

import aidl.GpUploadConfig;
import nh.CylaZoDbHelper;
import tct.gpdatahub.sdk.TctDataHubEventType;
import tct.gpdatahub.sdk.gpupload.DataHubManagerChooser;
import util2.Logger;

/**
 * Records events, with their data as JSON, in the DataHub event table (mobile_event) and tells the
 * upload service of each new row (its type's ordinal: by-date records don't start an upload).
 */
public class DataHubClient {
    private static DataHubClient instance;
    private final Context context;
    private final SQLiteDatabase database;

    private DataHubClient(Context context) {
        this.context = context.getApplicationContext();
        this.database = new CylaZoDbHelper(this.context).getDatabase();
    }

    public static synchronized DataHubClient forContext(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DataHubClient(context);
        }
        return instance;
    }

    public long recordEvent(TctDataHubEventType type, String eventId) {
        return recordEventWithData(type, eventId, null);
    }

    public long recordEventWithData(TctDataHubEventType type, String eventId, Map<String, Object> data) {
        ContentValues values = new ContentValues();
        values.put("happenTime", String.valueOf(System.currentTimeMillis()));
        values.put("packageName", context.getPackageName());
        values.put("eventType", type.getEventName());
        values.put("eventId", eventId);
        values.put("paraMap", data == null ? null : new JSONObject(data).toString());
        long id = database.insert("mobile_event", null, values);
        GpUploadConfig service = DataHubManagerChooser.getDataHubManagerInstance(context);
        if (service != null) {
            try {
                service.onInsertEvent(id, type.ordinal());
            } catch (RemoteException e) {
                Logger.error(e);
            }
        }
        return id;
    }
}
