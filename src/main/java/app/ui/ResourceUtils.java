/*
 * Resource lookups through the application context that return a fallback of 0, null or "" instead
 * of throwing, plus dp and sp to pixel conversion. Only getString lets exceptions reach the
 * caller.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import app.util.DebugFlag;
import appcontext.AppContextHolder;
import util2.Logger;

public class ResourceUtils {
    /**
     * Rounds by adding 0.5 before truncating, so 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px;
     * negative values truncate toward zero, so -3 dp at density 2 gives -5.
     */
    public static int dpToPx(float value) {
        float scale = 0.0F;
        Context context = AppContextHolder.getContext();
        int px;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
            // Without a context or display metrics, density counts as 1.
            px = (int) (value + 0.5F);
            return px;
        }

        px = (int) (value * scale + 0.5F);
        return px;
    }

    public static final int getColor2(int id) {
        Context context = AppContextHolder.getContext();
        int color = 0;

        try {
            // Returns 0 when the id is missing or the context is unavailable, which looks the same
            // as a fully transparent color.
            color = context.getResources().getColor(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return color;
    }

    public static int getColor(int id) {
        return getColor2(id);
    }

    public static final ColorStateList getColorStateList2(int id) {
        Context context = AppContextHolder.getContext();
        ColorStateList colors = null;

        try {
            // Null on failure.
            colors = context.getResources().getColorStateList(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return colors;
    }

    public static int getDimensionPixelOffset2(int id) {
        Context context = AppContextHolder.getContext();
        int offset = 0;

        try {
            offset = context.getResources().getDimensionPixelOffset(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return offset;
    }

    public static final Drawable getDrawable2(int id) {
        Context context = AppContextHolder.getContext();
        Drawable drawable = null;

        try {
            drawable = context.getResources().getDrawable(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return drawable;
    }

    public static final String getString2(int id) {
        Context context = AppContextHolder.getContext();
        String string = "";
        // Empty string when the context or its resources are missing, or when the id is not found.
        if (context != null && context.getResources() != null) {
            try {
                string = context.getResources().getString(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return string;
    }

    public static final String getFormattedString(int id, Object... formatArgs) {
        Context context = AppContextHolder.getContext();
        String string = "";
        if (context != null && context.getResources() != null) {
            try {
                // A bad format also ends in the catch and leaves "", and the exception is logged
                // only in debug builds.
                string = context.getResources().getString(id, formatArgs);
            } catch (Exception e) {
                if (DebugFlag.isDebug()) {
                    Logger.logException(e);
                }
            }
        }

        return string;
    }

    public static int spToPx(int value) {
        float scale = 0.0F;
        Context context = AppContextHolder.getContext();
        int px;
        try {
            // scaledDensity also follows the user's font size setting; rounding and fallback match
            // dpToPx.
            scale = context.getResources().getDisplayMetrics().scaledDensity;
        } catch (Exception e) {
            e.printStackTrace();
            px = (int) ((float) value + 0.5F);
            return px;
        }

        px = (int) ((float) value * scale + 0.5F);
        return px;
    }

    public static String getString(int id) {
        // Unlike getString2, a missing id or a null context throws to the caller.
        return AppContextHolder.getContext().getString(id);
    }
}
