package shape;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** Geometry of a ring of a given outer radius around a centre, drawn with a stroke, with an inset. */
public class RingLayout {
    private final int outerRadius;
    private final int centerX;
    private final int centerY;
    private int inset;

    public RingLayout(int outerRadius, int centerX, int centerY) {
        this.outerRadius = outerRadius;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void setInset(int inset) {
        this.inset = inset;
    }

    /** Radius of a circle drawn with the paint's stroke that stays inside the ring. */
    public float getRadius(Paint paint) {
        return outerRadius - inset - paint.getStrokeWidth() / 2;
    }

    /** Bounds of an arc drawn with the paint inside the inset ring. */
    public RectF getArcBounds(Paint paint) {
        float r = getRadius(paint);
        return new RectF(centerX - r, centerY - r, centerX + r, centerY + r);
    }

    /** The square inside the inset ring. */
    public Rect getInnerRect() {
        int half = (int) ((outerRadius - inset) / Math.sqrt(2));
        return new Rect(centerX - half, centerY - half, centerX + half, centerY + half);
    }
}
