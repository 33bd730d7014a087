package bubble;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A round bubble that shrinks as it nears its end point. */
public class SimpleBubble extends Bubble {
    private final int radius;

    public SimpleBubble(int radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float p = progress();
        canvas.drawCircle(fromX + (toX - fromX) * p, fromY + (toY - fromY) * p, radius * (1 - p / 2), paint);
    }
}
