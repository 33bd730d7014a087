package support;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import appcontext.AppContextHolder;

/**
 * Shows a tip at the bottom of the screen, over the page of another app (the system settings the
 * user is sent to), a while after it is asked for; hide takes it away.
 */
public class AccessibilityTipManager {
    private static final AccessibilityTipManager INSTANCE = new AccessibilityTipManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View shownView;

    public static AccessibilityTipManager getInstance() {
        return INSTANCE;
    }

    public void show(final View tipView, long delayMs) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                params.gravity = Gravity.BOTTOM;
                try {
                    windowManager().addView(tipView, params);
                    shownView = tipView;
                } catch (RuntimeException e) {
                    // without the overlay permission the tip is not shown
                }
            }
        }, delayMs);
    }

    public void hide() {
        handler.removeCallbacksAndMessages(null);
        if (shownView != null) {
            try {
                windowManager().removeView(shownView);
            } catch (RuntimeException e) {
                // already gone
            }
            shownView = null;
        }
    }

    private static WindowManager windowManager() {
        return (WindowManager) AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
