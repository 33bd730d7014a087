package com.ralsadex.gamezone.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsadex.gamezone.R;

/**
 * The welcome screen shown over the home screen's container while it starts; it goes away by
 * itself after a moment, or when tapped, and then runs onDismiss.
 */
public class WelcomeDialog {
    private static final long SHOW_MILLIS = 1500;

    private final Activity activity;
    private final FrameLayout container;
    private final Runnable onDismiss;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;

    public WelcomeDialog(Activity activity, FrameLayout container, Runnable onDismiss) {
        this.activity = activity;
        this.container = container;
        this.onDismiss = onDismiss;
    }

    public void show() {
        view = LayoutInflater.from(activity).inflate(R.layout.game_welcome, container, false);
        view.setOnClickListener(v -> dismiss());
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        handler.postDelayed(this::dismiss, SHOW_MILLIS);
    }

    public boolean isShowing() {
        return view != null;
    }

    public void dismiss() {
        if (view == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        container.removeView(view);
        container.setVisibility(View.GONE);
        view = null;
        onDismiss.run();
    }
}
