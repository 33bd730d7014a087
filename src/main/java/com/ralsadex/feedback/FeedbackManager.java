package com.ralsadex.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Asks for feedback once, when the user first leaves the game zone with Back: the feedback
 * screen opens (passive feedback) instead of the app closing.
 */
public class FeedbackManager {
    private static final FeedbackManager INSTANCE = new FeedbackManager();
    private static final String PREFS = "feedback_manager";
    private static final String KEY_ASKED = "asked_on_exit";

    public static FeedbackManager getInstance() {
        return INSTANCE;
    }

    /** @return true when Back was used to open the feedback screen */
    public boolean handleBackPressed(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_ASKED, false)) {
            return false;
        }
        prefs.edit().putBoolean(KEY_ASKED, true).apply();
        Intent intent = new Intent(activity, FeedbackBaseActivity.class);
        intent.putExtra("feedback_passive", true);
        intent.putExtra("feedback_android_version", String.valueOf(Build.VERSION.SDK_INT));
        intent.putExtra("feedback_package_name", activity.getPackageName());
        intent.putExtra("feedback_app_name", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        intent.putExtra("feedback_device_name", Build.MODEL);
        activity.startActivity(intent);
        return true;
    }
}
