/*
 * Reads the line count, minimum line length and maximum-length divisor from XML attributes, then
 * sizes arrays for lines and their trails. It records the view size and derived maximum length on
 * each measure pass, and cancels its animator when detached.
 */
package com.ralrobex.spaceplus.boost.view.rocket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.spaceplus.boost.engine.R;

import app.ui.AnimatorUtil;

import java.util.Random;

public class RocketBackgroundView extends View {
    ValueAnimator animator;
    private int lineNum;
    private int lineColor;
    private int lineMinLength;
    private float lineMaxLengthPer;
    private int viewWidth;
    private int viewHeight;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawing = false;
    private Random random;

    private int lineMaxLength;

    Line[] lines;
    Line[] trails;

    public RocketBackgroundView(Context context) {
        this(context, null);
    }


    public RocketBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        long curSeed = SystemClock.currentThreadTimeMillis();
        // The seed is this thread's CPU time in milliseconds.
        random = new Random(curSeed);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lineColor);
        paint.setStrokeWidth(3);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.BoostEngineRocketBackgroundView);
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            lineNum = attrArray.getInt(R.styleable.BoostEngineRocketBackgroundView_rb_lineNum, 5);
            // The line color is always white and is not read from the attributes.
            lineColor = Color.WHITE;
            // Defaults apply when an attribute is absent: 5 lines, 100 px minimum length and a
            // divisor of 2.
            lineMinLength = attrArray.getDimensionPixelOffset(R.styleable.BoostEngineRocketBackgroundView_rb_lineMinLength, 100);
            lineMaxLengthPer = attrArray.getFloat(R.styleable.BoostEngineRocketBackgroundView_rb_lineMaxLengthPer, 2);
            allocateLines();
        } finally {
            attrArray.recycle();
        }
    }

    private void allocateLines() {
        lines = new Line[lineNum];
        // Each line gets two trail slots, so 5 lines give 10 trails. All entries stay null until
        // assigned.
        trails = new Line[lineNum * 2];
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AnimatorUtil.cancelAnimator(animator);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lines == null) return;
        // lines[0] needs rb_lineNum of at least 1, since an empty array makes this index throw.
        Line line = lines[0];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height 1200 with a divisor of 2 gives 600. A divisor of 0 gives float Infinity, which
        // the int cast turns into Integer.MAX_VALUE.
        lineMaxLength = (int) (MeasureSpec.getSize(heightMeasureSpec) / lineMaxLengthPer);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    static class Line {
    }
}
