/*
 * Covers the view with a solid color through a circular hole that shrinks to nothing, moving from
 * an open center to a fully colored view. startReveal takes the geometry from the current size on
 * its first call, marks the state as started and runs a 0-to-1 animator. Each update turns the
 * fraction into a radius in RevealState and redraws. onDraw paints only after the start, filling
 * an offscreen layer with the color and cutting the circle out of it. When the animator ends, the
 * registered OnAnimEndListener is called.
 */
package com.ralrobex.spaceplus.junk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class CircularRevealView extends View {

    /**
     * Callback fired each time the reveal animation finishes.
     */
    interface OnAnimEndListener{
        void onAnimEnd();
    }

    private RevealState state;
    private Paint paint;
    /**
     * True once prepareReveal has captured the size, so later startReveal calls reuse the first
     * center and radii.
     */
    private boolean revealStarted;
    private ValueAnimator animator;
    private OnAnimEndListener listener;

    public CircularRevealView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * The fraction has already passed through the accelerate interpolator; for a 400 by 300 view
     * the start radius is 200, so at half the duration the value is 0.25 and the radius is 150.
     */
    private void applyProgress(float progressFraction){
        state.updateRadius(progressFraction);
        invalidate();
    }

    private void drawReveal(Canvas canvas){
        // Drawing into an offscreen layer lets DST_OUT erase only the colored rectangle, so
        // whatever lies under this view shows through the hole.
        final int snapshot = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);

        paint.setColor(state.color);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // DST_OUT clears the layer wherever the circle is drawn, so the paint color below only
        // needs to be opaque; its hue never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        paint.setColor(Color.BLUE);
        canvas.drawCircle(state.centerX, state.centerY, state.getCurrentRadius(), paint);

        canvas.restoreToCount(snapshot);
        // Reset after restoring so the next drawReveal's saveLayer and rectangle use normal
        // blending.
        paint.setXfermode(null);
    }

    private void init(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        state = new RevealState();

        animator = ValueAnimator.ofFloat(0, 1f);
        animator.setFloatValues();
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                final float current = (float) animator.getAnimatedValue();

                applyProgress(current);
            }
        });
        // Notifies the listener at the end of the animation; when no listener is set, nothing is
        // called.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null){
                    listener.onAnimEnd();
                }
            }
        });

    }

    private void prepareReveal(){
        final int width = getWidth();
        final int height = getHeight();

        // For a 400 by 300 view, the center is (200, 150) and the hole starts at radius 200 and
        // closes to 0 over 1000 ms; if this runs before layout, width and height are 0, so the
        // hole starts at radius 0 and the color covers the view from the first frame.
        state.setCenterX(width / 2)
                .setCenterY(height / 2)
                .setStartRadius(Math.max(width, height) / 2)
                .setEndRadius(0f)
                .setDuration(1000);
        revealStarted = true;
    }

    public void startReveal(){
        if (!revealStarted){
            prepareReveal();
        }

        state.setStarted(true);
        animator.setDuration(state.duration);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until startReveal runs nothing is drawn, so the view stays transparent.
        if (state.isStarted()){
            drawReveal(canvas);
        }
    }

    /**
     * Overloads View.setBackground(Drawable) with a color resource id; it only sets the reveal
     * fill color and leaves the view's background drawable unchanged, and without a call the fill
     * stays 0, which is fully transparent.
     */
    public void setBackground(@ColorRes int colorRes){
        state.setColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setOnAnimEndListener(OnAnimEndListener listener){
        this.listener = listener;
    }

    public CircularRevealView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularRevealView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Geometry, color, timing and current radius of the reveal; the setters return this so
     * prepareReveal can chain them.
     */
    private static class RevealState{
        private float startRadius;
        private float endRadius;
        private int centerX;
        private int centerY;
        @ColorInt
        private int color;
        private long duration;
        private boolean started = false;
        private float currentRadius;

        void updateRadius(float fraction){
            // Linear between the two radii: fraction 0 gives startRadius and fraction 1 gives
            // endRadius.
            currentRadius = startRadius + (endRadius - startRadius) * fraction;
        }

        float getCurrentRadius() {
            return currentRadius;
        }

        boolean isStarted() {
            return started;
        }

        void setStarted(boolean started) {
            this.started = started;
        }

        RevealState setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        RevealState setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        RevealState setCenterX(int centerX) {
            this.centerX = centerX;
            return this;
        }

        RevealState setCenterY(int centerY) {
            this.centerY = centerY;
            return this;
        }

        RevealState setEndRadius(float endRadius) {
            this.endRadius = endRadius; return this;
        }

        RevealState setStartRadius(float startRadius) {
            this.startRadius = startRadius; return this;
        }
    }
}
