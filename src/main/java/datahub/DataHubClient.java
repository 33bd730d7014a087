package datahub;

import android.content.Context;

import java.util.Map;

import tct.gpdatahub.sdk.TctDataHubEventType;
import util2.Logger;

/** Records analytics events for the data hub of the context's app; records go to the app's log. */
public class DataHubClient {
    private static final String TAG = "DataHub";
    private final Context context;

    private DataHubClient(Context context) {
        this.context = context;
    }

    public static DataHubClient forContext(Context context) {
        return new DataHubClient(context);
    }

    public void recordEvent(TctDataHubEventType type, String tag) {
        Logger.info(TAG, "%s %s %s", context.getPackageName(), type.getEventName(), tag);
    }

    public void recordEventWithData(TctDataHubEventType type, String tag, Map<String, Object> data) {
        Logger.info(TAG, "%s %s %s %s", context.getPackageName(), type.getEventName(), tag, data);
    }
}
