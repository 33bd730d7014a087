package app.ui;

import android.graphics.Paint;

/** Paint set-up. */
public class PaintUtil {

    public static void setup(Paint paint, int color, float strokeWidth, Paint.Style style) {
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
    }
}
