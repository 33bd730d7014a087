package com.ralrobex.spaceplus.setting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch of the settings screens: a tap turns it over and tells the listener
 * (onOpen when it turns on, onClose when it turns off). Drawn as a track with a round knob.
 */
public class SlideSwitch extends View implements View.OnClickListener {

    public interface SlideListener {
        void onOpen();

        void onClose();

        void onSlide();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean open;
    private SlideListener listener;

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /** Sets the state without telling the listener. */
    public void setState(boolean open) {
        this.open = open;
        invalidate();
    }

    public boolean isOpen() {
        return open;
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setState(!open);
        if (listener != null) {
            if (open) {
                listener.onOpen();
            } else {
                listener.onClose();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(open ? Color.parseColor("#2CB85C") : Color.parseColor("#BDBDBD"));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(open ? w - h / 2 : h / 2, h / 2, h / 2 - 3, paint);
    }
}
