package com.ralrobex.spaceplus.junk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.spaceplus.junk.R;

import app.ui.ResourceUtils;

/**
 * Thin rounded progress bar filled with a left-to-right colour gradient. A new percent is reached
 * by a short animation, and the listener hears each whole value the bar passes.
 */
public class GradientLinearProgress extends View {

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int startColor;
    private final int endColor;
    private int max = 100;
    private float progress;
    private int reported = -1;
    private ValueAnimator animator;
    private OnProgressListener listener;

    public GradientLinearProgress(Context context) {
        this(context, null);
    }

    public GradientLinearProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ResourceUtils.getColor2(R.color.junk_progress_track));
        startColor = ResourceUtils.getColor2(R.color.junk_progress_start);
        endColor = ResourceUtils.getColor2(R.color.junk_progress_end);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    /** Moves the bar to {@code percent} (of max). */
    public void setPercent(int percent) {
        int target = Math.max(0, Math.min(percent, max));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgressValue((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setProgressValue(float value) {
        progress = value;
        int whole = (int) value;
        if (whole != reported) {
            reported = whole;
            if (listener != null) {
                listener.onProgress(whole);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        progressPaint.setShader(new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (max > 0 && progress > 0) {
            rect.right = getWidth() * Math.min(progress / max, 1f);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
