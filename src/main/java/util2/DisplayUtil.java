/*
 * Decides once whether the device counts as a tablet and caches the answer in two static flags.
 */
package util2;

import appcontext.AppContextHolder;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtil {

    private static boolean tabletChecked;
    private static boolean tablet;

    public static boolean isTablet() {
        // computed only once, then cached
        if (!tabletChecked) {
            Context context = AppContextHolder.getContext();
            // A LARGE or XLARGE screen layout class alone is enough to count as a tablet;
            // otherwise the physical diagonal decides.
            final boolean large =
                    ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                            >= Configuration.SCREENLAYOUT_SIZE_LARGE);

            // physical screen diagonal in inches
            final Display defaultDisplay = ((WindowManager)
                    context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();

            final DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getRealMetrics(metrics);

            // Example: 1080x2400 pixels at 400 dpi on both axes gives 2.7 and 6.0 inches, so
            // sqrt(7.29 + 36) ≈ 6.58, which is under 7.
            final double metricsX = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
            final double metricsY = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
            double screenInches = Math.sqrt(metricsX + metricsY);

            tablet = large || (screenInches >= 7.0d);
            // Set after tablet so later calls reuse the value; there is no locking, so concurrent
            // first calls may each compute it.
            tabletChecked = true;
        }
        return tablet;
    }
}
