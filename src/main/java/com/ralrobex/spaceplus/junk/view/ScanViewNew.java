package com.ralrobex.spaceplus.junk.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralrobex.spaceplus.junk.R;

/**
 * The scan animation at the top of the junk screen: a turning ring with rising bubbles while the
 * scan runs. Stopping it plays a short fade-out whose end the callback hears.
 */
public class ScanViewNew extends FrameLayout {
    private static final long ROUND_DURATION = 1200L;
    private static final long STOP_DURATION = 300L;

    private final ImageView ringView;
    private final ImageView popView;
    private boolean showPop = true;
    private Animator.AnimatorListener callback;
    private ObjectAnimator ringAnimator;
    private ObjectAnimator popAnimator;
    private AnimatorSet stopAnimator;

    public ScanViewNew(Context context) {
        this(context, null);
    }

    public ScanViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.junk_view_scan_new, this);
        ringView = findViewById(R.id.scan_ring);
        popView = findViewById(R.id.scan_pop);
    }

    public void setCallback(Animator.AnimatorListener callback) {
        this.callback = callback;
    }

    /** Bubbles are left out on low-memory phones. */
    public void setShowPop(boolean showPop) {
        this.showPop = showPop;
    }

    public void startScanAnimation() {
        cancelAnimators();
        setAlpha(1f);
        ringAnimator = ObjectAnimator.ofFloat(ringView, View.ROTATION, 0f, 360f);
        ringAnimator.setDuration(ROUND_DURATION);
        ringAnimator.setInterpolator(new LinearInterpolator());
        ringAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ringAnimator.start();
        popView.setVisibility(showPop ? VISIBLE : GONE);
        if (showPop) {
            popAnimator = ObjectAnimator.ofFloat(popView, View.TRANSLATION_Y, 0f, -ringView.getHeight() / 2f);
            popAnimator.setDuration(ROUND_DURATION);
            popAnimator.setRepeatCount(ValueAnimator.INFINITE);
            popAnimator.start();
        }
    }

    /** Ends the scan animation; the callback hears the fade-out start and end. */
    public void stopScanAnimation() {
        cancelAnimators();
        stopAnimator = new AnimatorSet();
        stopAnimator.playTogether(ObjectAnimator.ofFloat(ringView, View.ROTATION, ringView.getRotation(), 360f),
                ObjectAnimator.ofFloat(this, View.ALPHA, getAlpha(), 0f));
        stopAnimator.setDuration(STOP_DURATION);
        if (callback != null) {
            stopAnimator.addListener(callback);
        }
        stopAnimator.start();
    }

    private void cancelAnimators() {
        if (ringAnimator != null) {
            ringAnimator.cancel();
            ringAnimator = null;
        }
        if (popAnimator != null) {
            popAnimator.cancel();
            popAnimator = null;
        }
        if (stopAnimator != null) {
            stopAnimator.removeAllListeners();
            stopAnimator.cancel();
            stopAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimators();
    }
}
