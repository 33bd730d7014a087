package app.ui;

import android.content.Context;

/** Display metrics helpers. */
public class DisplayMetricsUtil {

    public static int dpToPx(Context context, float dp) {
        return DimenUtils.dp2px(context, dp);
    }
}
