package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Spinning image shown while a category is still being scanned: it turns while visible, stop()
 * halts it and reset() starts it again from the beginning.
 */
public class CustomLoading extends ImageView {
    private final RotateAnimation rotation;

    public CustomLoading(Context context) {
        this(context, null);
    }

    public CustomLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(800L);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
    }

    public void reset() {
        clearAnimation();
        if (getVisibility() == View.VISIBLE) {
            startAnimation(rotation);
        }
    }

    public void stop() {
        clearAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (getAnimation() == null) {
                startAnimation(rotation);
            }
        } else {
            clearAnimation();
        }
    }
}
