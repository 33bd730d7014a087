/*
 * Paints clipColor, white by default, over a band that runs from the top of the layout down to
 * showingHeight, and animates that height. animateShowingHeight cancels any running animation,
 * then on a posted runnable animates from the current height to fraction × the view's height and
 * runs onEnd. setShowingHeightNow jumps to a height without animating. While the animation runs,
 * touches are intercepted, so children receive none.
 */
package com.ralrobex.spaceplus.junk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.FloatRange;

public class ClipAnimationLayout extends LinearLayout {

    private ValueAnimator clipAnimator;
    private Interpolator interpolator = new LinearInterpolator();
    private int clipColor = Color.WHITE;
    private int showingHeight = 0;

    public ClipAnimationLayout(Context context) {
        this(context, null);
    }

    public ClipAnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw unless this flag is cleared; the transparent background leaves
        // only the painted band visible.
        setWillNotDraw(false);
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    public void animateShowingHeight(@FloatRange(from = 0f, to = 1f)
                                     final float fraction,
                                     final int duration,
                                     final Runnable onEnd) {

        // Cancelling ends the old animator, which also runs its onEnd listener. The new animator
        // is built in a posted runnable, so getHeight is read when that runnable runs.
        cancelAnimator();
        post(new Runnable() {
            @Override
            public void run() {
                clipAnimator = createClipAnimator(fraction, duration, onEnd);
                clipAnimator.start();
            }
        });

    }

    private ValueAnimator createClipAnimator(@FloatRange(from = 0f, to = 1f)
                                             final float fraction, final int duration, final Runnable onEnd) {
        // Starts from the current showingHeight, so a cancelled run continues from where it
        // stopped: with height 800, showingHeight 100 and fraction 0.5, it animates from 100 to
        // 400 px.
        final  ValueAnimator valueAnimator = ValueAnimator.ofFloat(showingHeight, getHeight() * fraction).setDuration(duration);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float height = (Float) animation.getAnimatedValue();
                setShowingHeightNow(height.intValue());
            }
        });

        if (null != onEnd) {
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }

        return valueAnimator;
    }

    private void cancelAnimator() {
        if (null != clipAnimator) {
            clipAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clips the canvas to the top band and fills it; the clip is not restored before
        // super.onDraw.
        canvas.clipRect(0, 0, getWidth(), showingHeight);
        canvas.drawColor(clipColor);
        super.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (null != clipAnimator && clipAnimator.isRunning()) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Sets the band height at once; invalidate triggers the redraw.
     */
    public void setShowingHeightNow(int showingHeight) {
        this.showingHeight = showingHeight;
        invalidate();
    }
}
