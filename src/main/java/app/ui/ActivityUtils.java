/*
 * Helpers that act on a Context when it is an Activity, each returning a fallback or doing nothing
 * instead of throwing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Method;

public final class ActivityUtils {

    /**
     * Returns false for null or any non-Activity context.
     */
    public static boolean isActivityFinishing(Context context) {
        if (context != null && context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }

    public static void disableActivityTransition(Context context) {
        try {
            Class<?> activityClass = context.getClass();
            // getMethod throws NoSuchMethodException rather than returning null, so a context
            // without this public method ends in the empty catch.
            Method method = activityClass.getMethod("overridePendingTransition", int.class, int.class);
            if (method == null) {
                return;
            }

            method.invoke(context, -1, -1);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false when startActivity throws, for example ActivityNotFoundException.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean success = false;
        try {
            context.startActivity(intent);
            success = true;
        } catch (Exception e) {
        }
        return success;
    }

}
