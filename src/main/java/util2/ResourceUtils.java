package util2;

import appcontext.AppContextHolder;

/**
 * Resources of the app read without a context at hand.
 */
public class ResourceUtils {
    public static String getString(int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

    /** A dimension in whole pixels. */
    public static int getDimension(int resId) {
        return AppContextHolder.getContext().getResources().getDimensionPixelSize(resId);
    }
}
