package com.ralrobex.spaceplus.base.view.statescalebtn;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button that shrinks a little while it is pressed, and is dimmed while disabled. */
public class StateScaleButton extends AppCompatButton {
    private static final float PRESSED_SCALE = 0.95f;

    public StateScaleButton(Context context) {
        super(context);
    }

    public StateScaleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
