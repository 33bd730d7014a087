package app.ui;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;

import appcontext.AppContextHolder;

/** Backgrounds of the result cards in a card's theme colour; no colour (0) gives none. */
public class DrawableUtil {
    private static final float CARD_RADIUS_DP = 8;

    public static ShapeDrawable createBackground(int color) {
        return createRoundedBackground(color, CARD_RADIUS_DP, CARD_RADIUS_DP, CARD_RADIUS_DP, CARD_RADIUS_DP);
    }

    public static ShapeDrawable createShapeDrawable(int color) {
        return createBackground(color);
    }

    public static ShapeDrawable createIconBackground(int color) {
        if (color == 0) {
            return null;
        }
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    /** Radii in dp of the top-left, top-right, bottom-right and bottom-left corners. */
    public static ShapeDrawable createRoundedBackground(int color, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        if (color == 0) {
            return null;
        }
        float[] dp = {topLeft, topRight, bottomRight, bottomLeft};
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = radii[2 * i + 1] = DimenUtils.dp2px(AppContextHolder.getContext(), dp[i]);
        }
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
