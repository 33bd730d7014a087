package feedback;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a feedback report (JSON of FeedbackDTO) to the ttvs app, which uploads it.
 */
public class FeedbackReporter {
    public static final String TTVS_PACKAGE = "com.ralsadex.ttvs";
    public static final String ACTION_FEEDBACK = "com.ralsadex.ttvs.action.FEEDBACK";
    public static final String EXTRA_DATA = "feedback_data";
    public static final String EXTRA_RESULT_ACTION = "feedback_result_action";

    /**
     * @param resultAction action of the broadcast the ttvs app sends back when done, or null
     *                     for no answer
     */
    public void reportData(Context context, String data, String resultAction) {
        Intent intent = new Intent(ACTION_FEEDBACK);
        intent.setPackage(TTVS_PACKAGE);
        intent.putExtra(EXTRA_DATA, data);
        if (resultAction != null) {
            intent.putExtra(EXTRA_RESULT_ACTION, resultAction);
        }
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(intent);
    }
}
