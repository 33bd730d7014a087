/*
 * Adds a view to and removes it from the system WindowManager as a floating window, using layout
 * parameters that each subclass builds in createLayoutParams. A shown flag blocks a second add or
 * remove. Show and dismiss share one 20 ms throttle, so a call that comes too soon after the last
 * accepted one is dropped.
 */
package app.junk.dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import device.tablet.TabletDetector;

import appcontext.AppContextHolder;

public abstract class FloatingWindow {
    public Context context;

    public View view;
    private boolean shown;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private long lastShowTime;
    private final int minIntervalMs = 20;

    public FloatingWindow() {
        context = AppContextHolder.getContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // This is called from the base constructor, so a subclass override runs before that
        // subclass's own field initializers.
        layoutParams = createLayoutParams();

        // Tablets follow the user's rotation setting, while other devices are held in portrait.
        if (TabletDetector.isTablet()) {
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_USER;
        } else {
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    /**
     * Example: with an accepted call at 1000 ms, a call at 1015 ms returns true and lastShowTime
     * stays 1000. A call at 1020 ms is accepted and records 1020.
     */
    private boolean isThrottled() {
        long now = System.currentTimeMillis();
        if (now - lastShowTime < minIntervalMs) {
            return true;
        }
        lastShowTime = now;
        return false;
    }

    public boolean isShown() {
        return shown;
    }

    public void dismiss() {
        if (!shown) return;
        if (isThrottled()) return;
        if (windowManager != null && view != null) {
            try {
                windowManager.removeView(view);
                // shown is cleared only when removal succeeds, so a thrown exception leaves it
                // true.
                shown = false;
            } catch (Exception e) {
            }
        }
    }

    public void showAt(View view, int x, int y, IBinder windowToken) {
        if (shown) return;
        if (isThrottled()) return;
        // The view is kept even if the add below fails, so a later dismiss targets this view.
        this.view = view;
        if (windowManager != null && view != null) {
            try {
                if (windowToken != null) {
                    // With no token passed, the token already in layoutParams is kept.
                    layoutParams.token = windowToken;
                }
                layoutParams.x = x;
                layoutParams.y = y;
                windowManager.addView(view, layoutParams);
                shown = true;
            } catch (Exception e) {
            }
        }
    }

    public void show(View view, IBinder windowToken) {
        showAt(view, 0, 0, windowToken);
    }

    public abstract WindowManager.LayoutParams createLayoutParams();
}
