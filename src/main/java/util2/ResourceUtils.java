package util2;

import appcontext.AppContextHolder;

/**
 * Resources of the app read without a context at hand.
 */
public class ResourceUtils {
    public static String getString(int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

    public static float getDimension(int resId) {
        return AppContextHolder.getContext().getResources().getDimension(resId);
    }
}
