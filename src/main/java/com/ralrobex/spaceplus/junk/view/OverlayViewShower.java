/*
 * Shows one full-screen view in a system overlay window and removes it again, for
 * OverlayController. The WindowManager is fetched lazily from the context. show records the view
 * that hide later removes, and exceptions from adding or removing are swallowed.
 */
package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.ralrobex.spaceplus.junk.OverlayController.OverlayView;

public class OverlayViewShower implements OverlayView {

    private Context context;
    private WindowManager windowManager;
    private View overlayView;

    public OverlayViewShower(Context context) {
        this.context = context;
    }

    /**
     * Looked up on first use and then cached.
     */
    private WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    private void addOverlayView(View content) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission. Without it, addView
        // throws, and show swallows the exception.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.format = PixelFormat.RGBA_8888;

        // The window dims what lies behind it but takes neither focus nor touches, so input goes
        // to the windows underneath.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindowManager().addView(content, params);
    }

    @Override
    public void show(View content) {
        try {
            // The view is recorded before addView. If adding fails, hide still tries to remove it,
            // and that failure is swallowed too.
            overlayView = content;
            addOverlayView(content);
        } catch (Exception e) {
        }
    }

    @Override
    public void hide() {
        try {
            if (overlayView != null) {
                getWindowManager().removeView(overlayView);
            }
            // Cleared only when removal succeeds, since an exception skips this line.
            overlayView = null;
        } catch (Exception e) {
        }
    }
}
