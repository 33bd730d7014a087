/*
 * Shows an arbitrary View through a Toast's internal window by reflection, so the caller can
 * choose window flags, size and overlay type. show passes a negative delay, so showWithDelay calls
 * showToast at once. showToast installs the view, rewrites the internal layout params in
 * bindToastWindow and invokes the hidden show method. dismiss hides through the matching hidden
 * method, clears pending delayed shows and fires the dismiss listener once. The showing flag stops
 * a second show or hide, and getInstance hands out one shared instance.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.util.DebugFlag;
import appcontext.AppContextHolder;
import com.ralrobex.base.R;
import util2.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 自定义Toast
 *
 */
public class CustomToast {

    private final static String TAG = "n";

    /**
     * True from the end of showToast until hideToast, and set even when the reflective calls
     * threw.
     */
    private boolean showing;

    private boolean cancelled = true;

    private boolean matchParent = false;

    private View view;

    private Toast toast;

    /**
     * Internal object read from the Toast's mTN field; showMethod and hideMethod are invoked on
     * it.
     */
    private Object toastTn;

    private Method showMethod;

    private Method hideMethod;

    private android.view.WindowManager.LayoutParams layoutParams;

    private boolean valid = false;

    /**
     * A negative value selects the default flag set in bindToastWindow.
     */
    private int flags = -1;

    public interface DismissListener {
        void onDismiss();
    }

    private static CustomToast instance = null;

    /**
     * Built with the no-arg constructor, so it posts to the Looper of the thread that first
     * creates an instance, and that thread must have a Looper.
     */
    private Handler handler = new Handler();

    private DismissListener dismissListener;

    private CustomToast(Context context) {
        if (context != null) {
            toast = new Toast(context);
            valid = true;
        } else {
            valid = false;
        }
    }

    /**
     * An instance built from a null context has no Toast, so the next call dismisses and replaces
     * it, by which time the context may be available.
     */
    public static CustomToast getInstance() {
        if (instance == null) {
            instance = new CustomToast(AppContextHolder.getContext());
        } else if (!instance.valid) {
            instance.dismiss();
            instance = new CustomToast(AppContextHolder.getContext());
        }
        return instance;
    }

    /**
     * @param view
     * @param duration   小于0时立即显示
     */
    private void showWithDelay(View view, long duration,boolean matchParent,int flags) {
        this.cancelled = false;
        this.view = view;
        this.matchParent = matchParent;
        this.flags = flags;

        // Any negative duration shows at once; otherwise the show runs after duration milliseconds
        // unless cancelled was set meanwhile, and dismiss removes the posted runnable entirely.
        if (duration < 0) {
            showToast();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        showToast();
                    }
                }
            }, duration);
        }
    }

    private void bindToastWindow() {
        try {
            // Each lookup here throws if the Toast internals differ; the catch then logs only in
            // debug builds and leaves earlier fields as they were, so showMethod may stay null.
            Field mField = toast.getClass().getDeclaredField("mTN");
            mField.setAccessible(true);
            toastTn = mField.get(toast);
            showMethod = toastTn.getClass().getMethod("show");
            hideMethod = toastTn.getClass().getMethod("hide");

            Field mParamsField = toastTn.getClass().getDeclaredField("mParams");
            mParamsField.setAccessible(true);
            WindowManager.LayoutParams localParams = (WindowManager.LayoutParams) mParamsField.get(toastTn);
            layoutParams = localParams;
            // Default flags turn the screen on, keep it on and never take input focus, so key
            // input stays with the window underneath.
            if(flags<0){
                localParams.flags = WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            } else {
                localParams.flags = flags;
            }

            if(matchParent){
                localParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                localParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                localParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                localParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            localParams.windowAnimations = R.style.base_toast_anim;
            localParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            localParams.setTitle("Toast");

            Field nextViewField = toastTn.getClass().getDeclaredField("mNextView");
            nextViewField.setAccessible(true);
            // The view set in showToast just before becomes the view the internal object will
            // display.
            nextViewField.set(toastTn, toast.getView());
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.logError(TAG, e.getMessage());
            }
        }
    }

    public void hideToast() {
        if (!showing) {
            return;
        }
        try {
            hideMethod.invoke(toastTn);
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.logError(TAG, e.getMessage());
            }
        }
        showing = false;
    }

    public void dismiss() {

        if (DebugFlag.isDebug()) {
            Logger.logMessage(TAG, "hide view");
        }

        hideToast();

        // Passing null removes every pending callback, including a delayed show posted by
        // showWithDelay.
        handler.removeCallbacksAndMessages(null);

        if (dismissListener != null) {
            dismissListener.onDismiss();
            // Cleared after firing, so the listener runs at most once per assignment.
            dismissListener = null;
        }

    }

    public void showToast() {
        if (showing) {
            return;
        }
        try {
            // Must come before bindToastWindow, which copies toast.getView() into the internal
            // mNextView field.
            toast.setView(view);
            bindToastWindow();
            showMethod.invoke(toastTn);
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.logError(TAG, e.getMessage());
            }
        }
        showing = true;
    }

    public void show(View view,boolean matchParent, int flags){
        showWithDelay(view, -1,matchParent,flags);
    }

}
