package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/** Display metrics helpers. */
public class DisplayMetricsUtil {

    public static int dpToPx(Context context, float dp) {
        return DimenUtils.dp2px(context, dp);
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSizeInches(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double width = dm.widthPixels / dm.xdpi;
        double height = dm.heightPixels / dm.ydpi;
        return Math.sqrt(width * width + height * height);
    }
}
