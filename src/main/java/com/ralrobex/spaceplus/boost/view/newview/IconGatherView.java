/*
 * Each redraw may spawn a bubble, drops bubbles that report dead, and draws both bubble lists. A
 * self-reposting runnable drives these redraws. bubbles is touched only from onDraw without a
 * lock, while finishingBubbles is always accessed under its own monitor. When finishing is set and
 * finishingBubbles has drained, the view stops its ticker and calls the listener.
 */
package com.ralrobex.spaceplus.boost.view.newview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.spaceplus.boost.engine.R;

import app.ui.PaintUtil;
import app.ui.ResourceUtils;

import random.RandomUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import bubble.Bubble;
import bubble.SimpleBubble;

/**
 * Spawns bubbles at random points on an annulus that move to the center; it redraws about every 16
 * ms while running is true, from when it is attached to a window until it is detached or stopped.
 */
public class IconGatherView extends View {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int centerX;
    int centerY;
    private int maxRadius;
    private int minRadius;
    List<Bubble> bubbles = new ArrayList<Bubble>();
    List<Bubble> finishingBubbles = new ArrayList<Bubble>();
    private int bubbleRadius = ResourceUtils.getDimensionPixelOffset2(R.dimen.boostengine_bubble_radius);
    private int iconRadius = ResourceUtils.getDimensionPixelOffset2(R.dimen.boostengine_icon_radius);
    /**
     * volatile so that a stop() call made on another thread is seen by the ticker's next check.
     */
    private volatile boolean running = false;

    /**
     * Invalidates first and only then checks running. After stop(), one more pending tick still
     * redraws but does not repost itself.
     */
    Runnable frameTicker = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (running) {
                postDelayed(this, 16);
            }
        }
    };
    private boolean finishing = false;
    StopListener listener;
    private Random random;

    public IconGatherView(Context context) {
        this(context, null);
    }


    public IconGatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PaintUtil.setup(paint, Color.WHITE, 1, Paint.Style.FILL);
        // The seed is this thread's CPU time in milliseconds, so sequences differ between runs.
        long curSeed = SystemClock.currentThreadTimeMillis();
        random = new Random(curSeed);
    }

    /**
     * Iterator.remove is used because removing through the list while the for-each loop is walking
     * it would throw ConcurrentModificationException.
     */
    private void removeDeadBubbles() {
        Iterator<Bubble> iterator = bubbles.iterator();
        while (iterator.hasNext()) {
            Bubble bubble = iterator.next();
            if (bubble.isDead()) {
                iterator.remove();
            }
        }

        synchronized (finishingBubbles) {
            iterator = finishingBubbles.iterator();
            while (iterator.hasNext()) {
                Bubble bubble = iterator.next();
                if (bubble.isDead()) {
                    iterator.remove();
                }
            }
        }
    }

    private void updateCenter() {
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // For a 400x300 view, the center is (200,150), maxRadius is 150 and minRadius is 75, so
        // spawn points lie between half of and all of the smaller half-dimension.
        maxRadius = (int) (Math.min(centerX, centerY) * 1f);
        minRadius = (int) (Math.min(centerX, centerY) * 0.5f);
    }

    private void maybeSpawnBubble() {
        // nextFloat is in [0,1), so this is about a 2% chance per frame, roughly 1.25 bubbles per
        // second at one frame every 16 ms.
        if (random.nextFloat() > 0.98f) {
            SimpleBubble bubble = new SimpleBubble(bubbleRadius);
            resetBubble(bubble);
            bubbles.add(bubble);
        }
    }

    /**
     * Picks a random distance and a whole-degree angle around the center. For example, radius 100
     * at 90 degrees gives the point (centerX, centerY+100), which is below the center because y
     * grows downward. setPoints takes the end point before the start point.
     */
    private void resetBubble(Bubble bubble) {
        int radius = RandomUtil.nextInt(minRadius, maxRadius);
        float theta = (float) (RandomUtil.nextInt(0, 360) * Math.PI / 180);
        int startX = (int) (Math.cos(theta) * radius) + centerX;
        int startY = (int) (Math.sin(theta) * radius) + centerY;
        int endX = centerX;
        int endY = centerY;
        bubble.setPoints(endX, endY, startX, startY,
                RandomUtil.nextInt(0, 1000));
        bubble.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maybeSpawnBubble();
        removeDeadBubbles();
        for (Bubble bubble : bubbles) {
            bubble.draw(canvas, paint);
        }

        synchronized (finishingBubbles) {
            // The stop check runs under the same lock as the draw loop, so the emptiness test and
            // the drawing see the same list.
            if (finishingBubbles.isEmpty() && finishing) {
                stop();
                if (listener != null) {
                    listener.onStop();
                }
            }
            for (Bubble bubble : finishingBubbles) {
                bubble.draw(canvas, paint);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        // Posting rather than running directly lets the first tick happen after attachment has
        // finished.
        post(frameTicker);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        // Removing the queued tick keeps the handler from calling into this view after it is
        // detached.
        removeCallbacks(frameTicker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Spawn geometry comes from the latest layout, so resetBubble must not run before it;
        // until then the center and radii are 0.
        updateCenter();
    }


    public void stop() {
        running = false;
    }

    public void setListener(StopListener listener) {
        this.listener = listener;
    }

    interface StopListener {
        void onStop();
    }
}
