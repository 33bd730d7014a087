/*
 * Models one snowflake with a position, a fixed speed and radius, and a fall angle that drifts
 * slightly each frame. draw moves the flake by its speed along that angle and nudges the angle.
 * Once the flake leaves the canvas, it respawns at a random x just above the top edge.
 */
package com.ralrobex.spaceplus.cpucool.snock;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

class Snowflake {

    private final RandomHelper random;

    private final Paint paint;
    private final Point position;
    private final float speed;
    private final float radius;

    private float fallAngle;

    Snowflake(RandomHelper random, Point position, float fallAngle, float speed, float radius, Paint paint) {
        this.random = random;

        this.position = position;
        this.fallAngle = fallAngle;
        this.speed = speed;
        this.radius = radius;
        this.paint = paint;
    }

    public static Snowflake create(int x, int y, Paint paint) {
        final RandomHelper random = new RandomHelper();
        Point position = new Point(random.randomInt(x), random.randomInt(y));
        // The angle is pi/2 plus an offset in [-0.05, 0.05): straight down in screen coordinates
        // with a slight tilt.
        float angle = random.randomFloat(25f) / 25f * 0.1f + (float) Math.PI / 2f - 0.05f;
        float speed = random.randomFloatInRange(2, 4);
        float radius = random.randomFloatInRange(3, 10);

        return new Snowflake(random, position, angle, speed, radius, paint);
    }

    private boolean isInside(int x, int y) {
        // The left and top limits let a flake sit just off-screen, so a respawned flake at y =
        // -radius - 1 still counts as inside.
        return (position.x >= -radius - 1 && position.x + radius <= x) && (position.y >= -radius - 1 && position.y - radius < y);
    }

    private void move(int x, int y) {
        double xx = position.x + (speed * Math.cos(fallAngle));
        double yy = position.y + (speed * Math.sin(fallAngle));

        // Each frame the angle drifts by at most 0.0025 radians either way.
        float angledt = random.randomFloatInRange(-25, 25) / 10000f;
        fallAngle += angledt;

        position.set((int) xx, (int) yy);

        if (!isInside(x, y)) {
            respawn(x);
        }
    }

    private void respawn(int x) {
        position.x = random.randomInt(x);
        position.y = (int) (-radius - 1);

        fallAngle = random.randomFloat(25) / 25 * 0.1f + (float) Math.PI / 2 - 0.05f;
    }

    public void draw(Canvas canvas) {
        move(canvas.getWidth(), canvas.getHeight());
        canvas.drawCircle(position.x, position.y, radius, paint);
    }
}
