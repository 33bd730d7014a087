/*
 * Draws one filled circle whose color, scale and outline ring are set by two lazily built
 * animation sets. The open set fades from transparent to dark and then grows from 1 to 2.6,
 * showing the ring once growth ends. The close set cancels the open one, hides the ring, shrinks
 * back to 1 and then fades out. Each set is built once and the same instance is returned on later
 * calls, so restarting it replays the same animators.
 */
package com.ralrobex.spaceplus.boost.view.rocket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralrobex.spaceplus.boost.engine.R;

import app.ui.AnimatorUtil;
import app.ui.DimenUtils;

public class RocketCircleView extends View{
    private static final int DARK_COLOR = Color.parseColor("#404660");
    /**
     * Alpha 00 makes the circle fully invisible at the start of the fade.
     */
    private static final int TRANSPARENT_COLOR = Color.parseColor("#00121f32");
    private static final int RING_COLOR = Color.parseColor("#aab2d4");
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimatorSet rocketAnim;
    private AnimatorSet rocketCloseAnim;
    private int radius;
    private Point center = new Point();
    /**
     * Starts at 0, fully transparent, so nothing shows until an animation sets a color.
     */
    private int currentColor;
    private float scale = 1f;
    private boolean ringVisible = false;

    public RocketCircleView(Context context) {
        this(context, null);
    }


    public RocketCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3);
        ringPaint.setColor(RING_COLOR);
    }


    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BoostEngineRocketBackgroundView);
        try {
            // When the attribute is absent, the radius defaults to 10 dp converted to pixels.
            radius = ta.getDimensionPixelOffset(R.styleable.BoostEngineRocketBackgroundView_rb_lineNum, DimenUtils.dp2px(context, 10));
        } finally {
            ta.recycle();
        }
    }

    public AnimatorSet getRocketAnim() {
        if (rocketAnim == null) {
            ValueAnimator colorAnimator = ValueAnimator.ofInt(TRANSPARENT_COLOR, DARK_COLOR);
            colorAnimator.setDuration(500);
            colorAnimator.setInterpolator(new LinearInterpolator());
            // ArgbEvaluator blends each channel separately. Plain int interpolation would pass
            // through unrelated colors between the two values.
            colorAnimator.setEvaluator(new ArgbEvaluator());
            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentColor = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });

            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 2.6f);
            scaleAnimator.setDuration(250);
            scaleAnimator.setInterpolator(new LinearInterpolator());
            scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scale = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onAnimationEnd also fires when the animation is canceled, so canceling the
                    // open set during growth still sets ringVisible.
                    super.onAnimationEnd(animation);
                    ringVisible = true;
                }
            });

            rocketAnim = new AnimatorSet();
            // Runs 500 ms of fade and then 250 ms of growth, 750 ms in total.
            rocketAnim.playSequentially(colorAnimator, scaleAnimator);
        }
        return rocketAnim;
    }

    public AnimatorSet getRocketCloseAnim() {
        if (rocketAnim != null) {
            // Stops the open set so its updates cannot overwrite the closing values. The close set
            // starts from fixed values, scale 2.6 and dark, not from wherever the open set
            // stopped.
            rocketAnim.cancel();
        }
        if (rocketCloseAnim == null) {
            // Runs the reverse dark-to-transparent fade, played after the shrink in the sequence
            // below.
            ValueAnimator colorAnimator = ValueAnimator.ofInt(DARK_COLOR, TRANSPARENT_COLOR);
            colorAnimator.setDuration(500);
            colorAnimator.setInterpolator(new LinearInterpolator());
            colorAnimator.setEvaluator(new ArgbEvaluator());
            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentColor = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });

            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(2.6f, 1f);
            scaleAnimator.setDuration(250);
            scaleAnimator.setInterpolator(new LinearInterpolator());
            scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scale = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Hides the ring as soon as shrinking begins, undoing the flag the open set
                    // raises.
                    ringVisible = false;
                }
            });

            rocketCloseAnim = new AnimatorSet();
            // The order is the reverse of the open set: 250 ms of shrinking, then 500 ms of fade.
            rocketCloseAnim.playSequentially(scaleAnimator, colorAnimator);
        }
        return rocketCloseAnim;
    }

    public float getScaleCircleRadius() {
        // Uses the same 2.6 factor as the scale animation's end value, so radius 30 gives 78.
        return radius * 2.6f;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AnimatorUtil.cancelAnimatorSet(rocketAnim);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillPaint.setColor(currentColor);
        canvas.save();
        // The pivot is about half a radius above the center, so growth also pushes the circle
        // down. With center (100,100) and radius 30, the pivot y is 85, and at scale 2.6 the drawn
        // center lands at y = 85 + 15*2.6 = 124.
        canvas.scale(scale, scale, center.x, center.y-radius+radius/2);
        canvas.drawCircle(center.x, center.y, radius, fillPaint);
        if (ringVisible) {
            // The ring sits 1 px inside the fill edge. It is drawn inside the scaled canvas, so
            // its 3 px stroke also grows, to 7.8 px at full scale.
            canvas.drawCircle(center.x, center.y, radius - 1, ringPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Until the first layout, center stays (0,0).
        center.x = getMeasuredWidth() / 2;
        center.y = getMeasuredHeight() / 2;
    }

    public void setCircleRadius(int radius) {
        // getScaleCircleRadius reads this field, so it follows any new value.
        this.radius = radius;
        invalidate();
    }
}
