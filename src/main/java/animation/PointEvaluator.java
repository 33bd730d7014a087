package animation;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * Turns an animated x into a point on the parabola that starts at start and turns at top: the
 * point rises to top and falls back on the far side.
 */
public class PointEvaluator implements TypeEvaluator<Object> {
    private final Point top;
    private final Point start;

    public PointEvaluator(Point top, Point start) {
        this.top = top;
        this.start = start;
    }

    @Override
    public Object evaluate(float fraction, Object startX, Object endX) {
        int from = (Integer) startX;
        int x = (int) (from + ((Integer) endX - from) * fraction);
        float dx = start.x == top.x ? 0 : (x - top.x) / (float) (start.x - top.x);
        return new Point(x, (int) (top.y + (start.y - top.y) * dx * dx));
    }
}
