/*
 * Draws seven concentric stroked rings around the view's center. Each ring is colored by a sweep
 * gradient that starts in a shared start color, blends into that ring's own color and fades to
 * transparent. Colors, ring spacing, base radius and stroke width are resolved once in the
 * constructor. onDraw only builds the shaders and turns the canvas between rings, so each gradient
 * starts at a different angle.
 */
package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.spaceplus.junk.R;

import app.ui.DimenUtils;
import app.ui.ResourceUtils;
import app.util.DebugFlag;
import util2.Logger;

public class BlackHoleView extends View {

    public BlackHoleView(Context context) {
        this(context, null);
    }

    final public static String TAG = BlackHoleView.class.getSimpleName();

    private Context context;
    /**
     * Ring colors, one per ring in drawing order; colorCount must not exceed this array's length.
     */
    private int[] colors;
    private int colorCount;
    /**
     * Pixel gap between the radii of neighbouring rings, 10 dp.
     */
    private int ringStep;
    /**
     * Applied with a minus sign before each ring, so the turns add up within one draw.
     */
    private int rotationAngle = 30;//旋转角度 正逆时针
    private int gradientStartColor;
    private Paint paint;
    int radius;
    int strokeWidth;

    public BlackHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        colorCount = 7;

        colors = new int[colorCount];
        colors[0] = ResourceUtils.getColor2(R.color.junk_blackholeview_color1);
        colors[1] = ResourceUtils.getColor2(R.color.junk_blackholeview_color2);
        colors[2] = ResourceUtils.getColor2(R.color.junk_blackholeview_color3);
        colors[3] = ResourceUtils.getColor2(R.color.junk_blackholeview_color4);
        colors[4] = ResourceUtils.getColor2(R.color.junk_blackholeview_color5);
        colors[5] = ResourceUtils.getColor2(R.color.junk_blackholeview_color6);
        colors[6] = ResourceUtils.getColor2(R.color.junk_blackholeview_color7);

        gradientStartColor = ResourceUtils.getColor2(R.color.junk_blackholeview_gradient_start_color);

        ringStep = DimenUtils.dpToPx(context, 10);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        // The first ring is drawn at radius + ringStep, so with 60 dp and 10 dp steps the radii
        // run from 70 dp to 130 dp.
        radius = DimenUtils.dpToPx(this.context, 60);//半径
        strokeWidth = DimenUtils.dpToPx(this.context, 3);
        paint.setStrokeWidth(strokeWidth);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(DebugFlag.isDebug()){
            Logger.debug(TAG,"onDraw");
        }
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        int c_radius = radius;//半径

        // Four color stops: the start color is held solid over the first 5% of the sweep, blends
        // to the ring color at 98%, then to fully transparent white at the end; index 2 is
        // overwritten for each ring before any shader is built.
        int gradientColors[] = new int[4];
        gradientColors[0] = gradientStartColor;
        gradientColors[1] = gradientStartColor;
        gradientColors[2] = 0;
        gradientColors[3] = Color.argb(0, 255, 255, 255);
        float[] gradientPostions = {0, 0.05f, 0.98f, 1};
        for (int i = 0; i < colorCount; i++) {
            c_radius = c_radius + ringStep;
            gradientColors[2] = colors[i];
            SweepGradient sweepGradient = new SweepGradient(centerX, centerY, gradientColors, gradientPostions);
            paint.setShader(sweepGradient);//使用 跟圆环 SweepGradient
            // The rotation is not undone inside the loop, so ring i is turned 30 * (i + 1) degrees
            // counterclockwise, 210 degrees for the last ring, which spreads the gradient seams
            // apart.
            canvas.rotate(-rotationAngle, centerX, centerY);//逆时针旋转角度
            canvas.drawCircle(centerX, centerY, c_radius, paint);
        }


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
