package com.ralrobex.spaceplus.junk.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import app.ui.DimenUtils;
import model.JunkGroup;

/**
 * The clean animation on a {@link CleanAnimaFlameView} laid over the junk screen: the icons of
 * the rows fly into the black hole while the size counts down; once the view is ready and the
 * clean has ended (or the view's time is up) the hole shrinks away and the listener hears
 * onCleanAnimaFinish with the checked system-cache size.
 */
public class CleanAnimaFlameController extends CleanAnimaController implements CleanAnimaFlameView.AnimationCallback {
    /** Icons made at once for {@link #ANIMA_TYPE_QUEUED_ICONS}. */
    private static final int QUEUED_ICON_COUNT = 5;
    /** How long the view runs before it completes by itself; system cache waits for Settings. */
    private static final long TIMEOUT = 1600L;
    private static final long SYS_CACHE_TIMEOUT = 10000L;
    private static final long HIDE_DURATION = 500L;

    private final Activity activity;
    private final FrameLayout container;
    private final long sysCacheSize;
    private final CleanAnimaFlameView flameView;
    private ImageView cancelView;
    private boolean ready;
    private boolean finishing;

    public CleanAnimaFlameController(Activity activity, FrameLayout container, long sysCacheSize, boolean sysCacheMode) {
        this.activity = activity;
        this.container = container;
        this.sysCacheSize = sysCacheSize;
        flameView = new CleanAnimaFlameView(activity, SystemClock.uptimeMillis(), false);
        flameView.setTimeout(sysCacheMode ? SYS_CACHE_TIMEOUT : TIMEOUT);
        flameView.setComplishCallback(this);
        container.addView(flameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void setJunkSize(long size) {
        super.setJunkSize(size);
        flameView.setJunkCheckSize(size);
    }

    @Override
    public void setup(boolean sysCacheMode, Drawable navigationIcon) {
        if (!sysCacheMode || navigationIcon == null) {
            return;
        }
        int size = DimenUtils.dp2px(activity, 48f);
        cancelView = new ImageView(activity);
        cancelView.setImageDrawable(navigationIcon);
        cancelView.setScaleType(ImageView.ScaleType.CENTER);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animaListener != null) {
                    animaListener.onCleanCancel();
                }
                notifyCleanFinish();
            }
        });
        container.addView(cancelView, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
    }

    @Override
    public void reset() {
        flameView.clearQueue();
        flameView.clearViews();
        cleanFinished = false;
        ready = false;
        finishing = false;
    }

    @Override
    public void addItems(List<JunkGroup> items) {
        flameView.setJunkChildTypeList(items);
    }

    @Override
    public void setItemIcons(List<ImageView> icons) {
        flameView.setViewList(icons);
    }

    @Override
    public void start(long duration) {
        animating = true;
        if (animaType == ANIMA_TYPE_QUEUED_ICONS) {
            flameView.setViewList(QUEUED_ICON_COUNT);
        }
        flameView.showWithDelay((int) duration);
        flameView.waitForReady();
    }

    @Override
    public void notifyCleanFinish() {
        if (!cleanFinished) {
            cleanFinished = true;
            if (animaListener != null) {
                animaListener.onCleanFinish();
            }
        }
        if (ready) {
            finishAnimation();
        }
    }

    private void finishAnimation() {
        if (finishing) {
            return;
        }
        finishing = true;
        if (cancelView != null) {
            container.removeView(cancelView);
        }
        flameView.finish(HIDE_DURATION);
    }

    @Override
    public void onReady() {
        ready = true;
        if (cleanFinished) {
            finishAnimation();
        }
    }

    /** The view's time is up: it ends whether or not the clean has reported back. */
    @Override
    public void onFinish2() {
        finishAnimation();
    }

    @Override
    public void onComplete(long startTime) {
        animating = false;
        if (animaListener != null) {
            animaListener.onCleanAnimaFinish(sysCacheSize);
        }
    }
}
