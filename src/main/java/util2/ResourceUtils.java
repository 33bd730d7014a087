package util2;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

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

    public static int getDimensionPixelSize(int resId) {
        return AppContextHolder.getContext().getResources().getDimensionPixelSize(resId);
    }

    public static int getInteger(int resId) {
        return AppContextHolder.getContext().getResources().getInteger(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppContextHolder.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppContextHolder.getContext(), resId);
    }
}
