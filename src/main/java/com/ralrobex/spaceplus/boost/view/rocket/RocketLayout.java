package com.ralrobex.spaceplus.boost.view.rocket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The rocket of the boost screen; once launched it flies up out of view. */
public class RocketLayout extends FrameLayout {
    private static final long FLIGHT_MS = 800;
    private boolean launched;

    public RocketLayout(Context context) {
        this(context, null);
    }

    public RocketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLaunched(boolean launched) {
        if (launched && !this.launched) {
            animate().translationY(-getBottom()).setDuration(FLIGHT_MS).start();
        }
        this.launched = launched;
    }

    /** Told of the rocket's flight. */
    public interface RocketCallback {
    }
}
