/*
 * Draws an animated cooling graphic: a large filled circle at the view's centre, with three
 * same-size coloured circles on top that each travel round a small orbit about that centre. Radii
 * are fixed in dp at construction. The centre is recomputed on every layout from the measured size
 * minus padding. Every onDraw advances all three orbit angles by 10 degrees and posts an
 * invalidate 30 ms later, so the view keeps animating as long as it is drawn.
 */
package com.ralrobex.spaceplus.cpucool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralrobex.result.R;

import app.ui.ResourceUtils;
import app.ui.DimenUtils;

public class BoostCoolView extends View {
    Context context;

    /**
     * Radii in pixels are 90 dp for the background, 80 dp for the moving circles and 5 dp for the
     * orbit, so 80 + 5 keeps the moving circles inside the 90 dp background.
     */
    private int bigRadius;
    private int ballRadius;
    private int orbitRadius;

    private float centerX;
    private float centerY;

    /**
     * Orbit angles in degrees; the starting offsets of 100 and 200 keep the three circles apart on
     * the orbit.
     */
    double angle0 = 0;
    double angle1 = 100;
    double angle2 = 200;

    Paint bigBgPaint;
    Paint bgPaint1;
    Paint bgPaint2;
    Paint bgPaint3;

    private Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public BoostCoolView(Context context) {
        super(context);
        init(context);
    }

    public BoostCoolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BoostCoolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateCenter();
    }

    private void updateCenter() {
        // Integer division halves the size inside the padding, e.g. width 300 with left padding 10
        // and right padding 20 gives 270 / 2 = 135, plus 10 = 145.
        centerX = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
        centerY = (getMeasuredHeight() - getPaddingBottom() - getPaddingTop()) / 2 + getPaddingTop();
    }

    private void initPaints() {
        bigBgPaint = new Paint();
        bigBgPaint.setAntiAlias(true);
        bigBgPaint.setStyle(Paint.Style.FILL);
        bigBgPaint.setColor(ResourceUtils.getColor2(R.color.boostcool_circle_big_bg));

        bgPaint1 = new Paint();
        bgPaint1.setAntiAlias(true);
        bgPaint1.setStyle(Paint.Style.FILL);
        bgPaint1.setColor(ResourceUtils.getColor2(R.color.boostcool_circle_bg1));

        bgPaint2 = new Paint();
        bgPaint2.setAntiAlias(true);
        bgPaint2.setStyle(Paint.Style.FILL);
        bgPaint2.setColor(ResourceUtils.getColor2(R.color.boostcool_circle_bg2));

        bgPaint3 = new Paint();
        bgPaint3.setAntiAlias(true);
        bgPaint3.setStyle(Paint.Style.FILL);
        bgPaint3.setColor(ResourceUtils.getColor2(R.color.boostcool_circle_bg3));
    }

    private void init(Context context) {
        this.context = context;
        initPaints();

        bigRadius = DimenUtils.dpToPx(context, 90);
        ballRadius = DimenUtils.dpToPx(context, 80);
        orbitRadius = DimenUtils.dpToPx(context, 5);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(centerX, centerY, bigRadius, bigBgPaint);

        this.angle0 += 10;
        // An angle of 350 steps to 360 and stays, since 360 is not greater than 360; the next
        // frame's 370 resets it to 0.
        if (angle0 > 360) {
            angle0 = 0;
        }
        double a0 = Math.toRadians(angle0);

        this.angle1 += 10;
        if (angle1 > 360) {
            angle1 = 0;
        }
        double a1 = Math.toRadians(angle1);

        this.angle2 += 10;
        if (angle2 > 360) {
            angle2 = 0;
        }
        double a2 = Math.toRadians(angle2);

        // Three overlapping circles orbit the center with phase offsets
        canvas.drawCircle((float) (centerX + orbitRadius * Math.cos(a0)), (float) (centerY + orbitRadius * Math.sin(a0)), ballRadius, bgPaint1);
        canvas.drawCircle((float) (centerX + orbitRadius * Math.cos(a1)), (float) (centerY + orbitRadius * Math.sin(a1)), ballRadius, bgPaint2);
        canvas.drawCircle((float) (centerX + orbitRadius * Math.cos(a2)), (float) (centerY + orbitRadius * Math.sin(a2)), ballRadius, bgPaint3);

        // Each frame schedules the next redraw, so the animation runs at most about 33 frames per
        // second.
        getHandler().postDelayed(redrawTask, 30);
    }
}
