/*
 * Draws translucent balls in two sizes, each one's position taken from a ValueAnimator that moves
 * it from below the bottom center toward a target point. Every animator update posts an
 * invalidate, and onDraw draws each tracked animator's current point, dropping the ones that have
 * stopped. Big-ball targets cycle through a fixed left-right order of nine slots, while small-ball
 * targets are picked at random.
 */
package com.ralrobex.spaceplus.boost.view.rocket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.DimenUtils;

import app.util.DebugFlag;

import random.RandomUtil;

import java.util.ArrayList;

import util2.Logger;

import animation.PointEvaluator;
import animation.VerticalPointEvaluator;

public class CloudViewV2 extends View {
    private int bigBallIndex = 0;
    private Paint paint;
    /**
     * ARGB color with alpha b2 over white, so the balls are partly see-through.
     */
    private int cloudColor = Color.parseColor("#b2ffffff");
    /**
     * getContext() works in a field initializer because the super constructor has already stored
     * the context.
     */
    private int bigBallRadius = DimenUtils.dp2px(getContext(), 50);
    private int smallBallRadius = DimenUtils.dp2px(getContext(), 7);
    private ArrayList<ValueAnimator> bigBallAnims; //? 大球动画属性
    private ArrayList<ValueAnimator> smallBallAnims; //? 小球动画属性
    /**
     * Visits slot indexes 0 to 8 exactly once each, alternating left and right of the center slot
     * 4 while moving outward, and ends on the center.
     */
    private final static int[] ORDER = {3, 5, 2, 6, 1, 7, 0, 8, 4}; //? 大雨点飞落顺序
    private int unusedCount = 0;

    private long unusedTime = 0;

    public CloudViewV2(Context context) {
        super(context);
        initPaint();
    }

    public CloudViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CloudViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void drawBall(Canvas canvas, float cx, float cy, float radius, Paint paint) {
        canvas.drawCircle(cx, cy, radius, paint);
    }

    //? 起点飞落到其他点
    private ValueAnimator createMoveAnimator(Point start, Point end, int duration) {
        // When the x values match, points run straight from start to end. Otherwise the animated
        // values are integers from start.x stepping toward end.x's side by duration units, and
        // PointEvaluator turns them into points. Here duration is a span in x units, not time.
        ValueAnimator valueAnimator = start.x == end.x ? ValueAnimator.ofObject(new VerticalPointEvaluator(), start, end) : ValueAnimator.ofObject(new PointEvaluator(end, start), start.x, start.x + (start.x < end.x ? 1 : -1) * duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // Every move lasts 1700 ms whatever the duration argument is.
        valueAnimator.setDuration(1700);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // postInvalidate is used because it can be called from any thread.
                postInvalidate();
            }
        });

        return valueAnimator;
    }

    //? 大球飞向的固定点
    private Point bigBallTarget(int order) {
        // Integer division comes before the multiply. For width 800, height 600 and radius 150:
        // order 3 gives offset 100, w 1000, h 525 and x 275, so the point is (337, 525). Order 4
        // gives (400, 500), the horizontal center. Slots farther from 4 land lower by radius/6 per
        // step.
        int offset = getWidth() / 8;
        int w = getWidth() / 4 * 5;
        int h = getHeight() / 6 * 5 + bigBallRadius / 6 * Math.abs(order - 4);
        int x = order * w / 8 - offset;
        return new Point((x + w / 2 - offset) / 2, h);
    }

    //? 小球飞向的随机点
    private Point smallBallTarget(int order) {
        int w = getWidth();
        // For width 800, height 600 and radius 150: order 4 gives (400, 300), and order 0 gives x
        // (0+400)/2 = 200 and y 300 + 25*4 = 400.
        int h = getHeight() / 2 + bigBallRadius / 6 * Math.abs(order - 4);
        int x = w / 8 * order;
        return new Point((x + w / 2) / 2, h);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(cloudColor);
        paint.setAntiAlias(true);
        bigBallAnims = new ArrayList<>(20);
        smallBallAnims = new ArrayList<>(20);
    }

    //? 获取属性动画
    private ValueAnimator getBigBallAnim() {
        int w = getWidth();
        // Starting two radii below the bottom edge makes the ball enter from outside the view.
        Point start = new Point(w / 2, getHeight() + 2 * bigBallRadius);
        // The index wraps before use, so the tenth call reuses ORDER[0] after the ninth used
        // ORDER[8].
        if (bigBallIndex == ORDER.length) bigBallIndex = 0;
        Point end = bigBallTarget(ORDER[bigBallIndex]);
        bigBallIndex += 1;
        ValueAnimator anim = createMoveAnimator(start, end, Math.abs(start.x - end.x) * 2 + bigBallRadius);
        anim.start();
        return anim;

    }

    //? 获取属性动画
    private ValueAnimator getSmallBallAnim() {
        int w = getWidth();
        Point start = new Point(w / 2, getHeight());
        Point end = smallBallTarget(RandomUtil.nextInt(0, 8));
        ValueAnimator anim = createMoveAnimator(start, end, Math.abs(start.x - end.x) * 2 + smallBallRadius);
        anim.start();
        return anim;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bigBallAnims != null && !bigBallAnims.isEmpty()) {
            for (int i = 0; i < bigBallAnims.size(); i++) {
                ValueAnimator anim = bigBallAnims.get(i);
                // A stopped animator is removed from the list but is still drawn this frame at its
                // last value.
                if (!anim.isRunning()) {
                    bigBallAnims.remove(anim); //? 动画已停止立即控除
                }
                Point xy = (Point) anim.getAnimatedValue();
                drawBall(canvas, xy.x, xy.y, bigBallRadius, paint);
                if (DebugFlag.isDebug()) {
                    Logger.debug("CloudViewV2", String.valueOf(xy.x) + ", " + String.valueOf(xy.y));
                }
            }
        }

        if (smallBallAnims != null && !smallBallAnims.isEmpty()) {
            for (int i = 0; i < smallBallAnims.size(); i++) {
                ValueAnimator anim = smallBallAnims.get(i);
                if (!anim.isRunning()) {
                    smallBallAnims.remove(anim); //? 动画已停止立即控除
                }
                Point xy = (Point) anim.getAnimatedValue();
                drawBall(canvas, xy.x, xy.y, smallBallRadius, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A wrap_content (AT_MOST) side becomes 100 px. For example, AT_MOST width with an exact
        // 600 height gives 100x600. When neither side is AT_MOST, super's result stands.
        if (modeWidth == MeasureSpec.AT_MOST && modeHeight == MeasureSpec.AT_MOST) {
            setMeasuredDimension(100, 100);
        } else if (modeWidth == MeasureSpec.AT_MOST) {
            setMeasuredDimension(100, sizeHeight);
        } else if (modeHeight == MeasureSpec.AT_MOST) {
            setMeasuredDimension(sizeWidth, 100);
        }
    }


}
