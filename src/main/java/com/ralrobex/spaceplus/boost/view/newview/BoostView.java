/*
 * Draws a circular boost dial: a filled disc with a white outline, a two-half gradient ring turned
 * by rotation degrees, and a center icon scaled into the ring's inner area. onMeasure forces a
 * square size, onLayout derives every piece of geometry from that measured size, and onDraw only
 * reads those fields. Because of this, computeLayout must have run before the first draw, or the
 * bounds are still null.
 */
package com.ralrobex.spaceplus.boost.view.newview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.spaceplus.boost.engine.R;

import app.ui.DimenUtils;
import app.ui.PaintUtil;
import app.ui.ResourceUtils;

import shape.RingLayout;

public class BoostView extends View {
    Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Rect bitmapSrc;
    Rect bitmapDst;
    RectF arcBounds;
    float radius;
    int centerX;
    int centerY;
    RingLayout ringLayout;
    /**
     * Degrees added to the ring's turn around the center on each draw; the default is 0.
     */
    int rotation;
    private int ringStartColor = ResourceUtils.getColor2(R.color.boostengine_ring_start_color);
    private int ringEndColor = ResourceUtils.getColor2(R.color.boostengine_ring_end_color);
    /**
     * The colors run start, end, start at positions 0, 0.5 and 1, so the sweep meets itself with
     * the same color at 0/360 degrees and shows no seam. The two color fields are declared above
     * this one, so Java initializes them first.
     */
    int[] gradientColors = new int[]{ringStartColor, ringEndColor, ringStartColor};
    float[] gradientPositions = new float[]{0.0f, 0.5f, 1f};
    int topColor;
    Bitmap centerIcon;

    public BoostView(Context context) {
        this(context, null);
    }


    public BoostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // topColor must be set before initPaints, because fillPaint takes its color from it;
        // otherwise the fill would get the field default of 0.
        topColor = ResourceUtils.getColor2(R.color.boostengine_main_top_color);
        initPaints(context);
        centerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.boostengine_center_icon);
    }

    /**
     * Runs on every layout pass. setInset changes ringLayout before each query, so getArcBounds
     * sees the 3 dp inset and getInnerRect sees the 1 dp inset. Reordering these calls changes
     * which inset each result uses.
     */
    private void computeLayout() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        centerX = width / 2;
        centerY = height / 2;
        ringLayout = new RingLayout(centerX, centerX, centerY);

        radius = ringLayout.getRadius(strokePaint);

        Context context = getContext();
        ringLayout.setInset(DimenUtils.dp2px(context, 3));
        arcBounds = ringLayout.getArcBounds(arcPaint);

        // The shader is rebuilt on each layout so its center follows the current measured center.
        SweepGradient gradient = new SweepGradient(centerX, centerY, gradientColors, gradientPositions);
        arcPaint.setShader(gradient);

        int bitmapWidth = centerIcon.getWidth();
        int bitmapHeight = centerIcon.getHeight();

        // The source rectangle covers the whole bitmap, so the full icon is scaled into bitmapDst.
        bitmapSrc = new Rect(0, 0, bitmapWidth, bitmapHeight);

        ringLayout.setInset(DimenUtils.dp2px(context, 1));
        bitmapDst = ringLayout.getInnerRect();
    }

    private void initPaints(Context context) {
        PaintUtil.setup(strokePaint, Color.WHITE, DimenUtils.dp2px(context, 5), Paint.Style.STROKE);
        PaintUtil.setup(fillPaint, topColor, DimenUtils.dp2px(context, 5), Paint.Style.FILL);
        PaintUtil.setup(arcPaint, Color.parseColor("#21A1FC"), DimenUtils.dp2px(context, 5), Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        canvas.drawCircle(centerX, centerY, radius, strokePaint);

        canvas.save();
        canvas.rotate(rotation, centerX, centerY);
        // The gradient shader is sampled in the rotated canvas space, so it turns with the ring.
        // Both halves span local angles 0 to 180, so each half shows the start-to-end part of the
        // gradient.
        canvas.drawArc(arcBounds, 0, 180, false, arcPaint);
        canvas.rotate(180, centerX, centerY);
        canvas.drawArc(arcBounds, 0, 180, false, arcPaint);
        canvas.restore();

        canvas.drawBitmap(centerIcon, bitmapSrc, bitmapDst, strokePaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        computeLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first and its result is then replaced. For example, 1080x600 gives
        // 600x600, 0x500 gives 500x500, and 0x0 gives 0x0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSize > 0 && heightSize > 0) {
            int size = Math.min(widthSize, heightSize);
            setMeasuredDimension(size, size);
        } else if (widthSize > 0) {
            setMeasuredDimension(widthSize, widthSize);
        } else {
            setMeasuredDimension(heightSize, heightSize);
        }
    }
}
