package animation;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/** Moves a point straight from its start to its end. */
public class VerticalPointEvaluator implements TypeEvaluator<Point> {
    @Override
    public Point evaluate(float fraction, Point start, Point end) {
        return new Point((int) (start.x + (end.x - start.x) * fraction), (int) (start.y + (end.y - start.y) * fraction));
    }
}
