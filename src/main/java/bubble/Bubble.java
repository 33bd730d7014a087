package bubble;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

/** A dot that travels in a straight line after a delay, then is dead. */
public abstract class Bubble {
    protected static final long TRAVEL_MS = 800;
    protected float toX, toY, fromX, fromY;
    private long startAt;

    /** Travels from (fromX, fromY) to (toX, toY), starting delayMs after start(). */
    public void setPoints(int toX, int toY, int fromX, int fromY, int delayMs) {
        this.toX = toX;
        this.toY = toY;
        this.fromX = fromX;
        this.fromY = fromY;
        this.startAt = delayMs;
    }

    public void start() {
        startAt += SystemClock.uptimeMillis();
    }

    protected float progress() {
        float p = (SystemClock.uptimeMillis() - startAt) / (float) TRAVEL_MS;
        return Math.max(0, Math.min(1, p));
    }

    public boolean isDead() {
        return SystemClock.uptimeMillis() - startAt >= TRAVEL_MS;
    }

    public abstract void draw(Canvas canvas, Paint paint);
}
