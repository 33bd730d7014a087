package com.ralrobex.spaceplus.junk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.Activity;

/**
 * Shows the cleaning view over a screen and calls the screen back once the cleaning animation has
 * had its time.
 */
public class JunkCleanManager {
    public interface CleanCallback {
        void onFinished();
    }

    private static JunkCleanManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private View attachedView;

    private JunkCleanManager(Context context) {
        this.context = context;
    }

    public static synchronized JunkCleanManager getInstance(Context context) {
        if (instance == null) {
            instance = new JunkCleanManager(context);
        }
        instance.context = context;
        return instance;
    }

    /** Puts the view over the whole content of the screen. */
    public void attachView(View view) {
        if (view.getParent() != null || !(context instanceof Activity)) {
            return;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(view);
        attachedView = view;
    }

    /** Calls back after the delay, removing the cleaning view first. */
    public void scheduleCallback(long delayMillis, final CleanCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (attachedView != null && attachedView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) attachedView.getParent()).removeView(attachedView);
                }
                attachedView = null;
                callback.onFinished();
            }
        }, delayMillis);
    }
}
