/*
 * Shows one app-wide tip as an overlay window pinned to the bottom of the screen. showTip shows at
 * once or posts a delayed message to a Handler. show adds the caller's view after the layout's
 * first child, adds the window and posts an auto-dismiss after the duration. dismiss, also wired
 * to the close button, removes the window, strips the added view and cancels pending delayed
 * shows. The showing flag, guarded by lock, stops the window being added or removed twice.
 */
package app.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrobex.base.R;

import appcontext.AppContextHolder;
import util2.Logger;
import app.ui.ResourceUtils;

/**
 * 弹出到顶级窗口的可关闭提示小窗
 */
public class TipWindow {
    private final static String TAG = "a";

    private WindowManager windowManager;
    private WindowManager.LayoutParams params;

    private LinearLayout tipView;
    private ImageView closeButton;
    private TipHandler handler;

    /**
     * True from a successful addView until the matching removeView; read and written only under
     * lock.
     */
    private boolean showing = false;
    private final Object lock = new Object();

    private TipWindow() {
        final Context mContext = AppContextHolder.getContext();

        // The no-argument Handler binds to the looper of the thread running this constructor,
        // which is the first caller of getInstance.
        handler = new TipHandler();
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        final LayoutInflater inflater = LayoutInflater.from(mContext);
        tipView = (LinearLayout) inflater.inflate(R.layout.base_lay_closable_tip_window, null);

        closeButton = (ImageView) tipView.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initParams();
    }

    public static TipWindow instance;

    /**
     * The instance is created on the first call; the constructor needs AppContextHolder to hold a
     * context, since it gets the window service and inflates the layout from it.
     */
    public static TipWindow getInstance() {
        if (instance == null) {
            instance = new TipWindow();
        }

        return instance;
    }

    private void initParams() {
        params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.format = PixelFormat.OPAQUE;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;   // 窗口外仍有机会处理事件

        params.windowAnimations = R.style.base_window_anim;

        // This is an overlay window type, which on Android needs the draw-over-other-apps
        // permission for addView to succeed.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    private void removeExtraViews() {
        // Keeps child 0 of the inflated layout and removes every view that addContent appended
        // after it.
        if (tipView.getChildCount() > 1) {
            tipView.removeViews(1, tipView.getChildCount() - 1);
        }
    }

    private void addContent(View contentView) {
        if (contentView != null) {
            tipView.addView(contentView);
        }
    }

    private void showDelayed(View contentView, WindowManager.LayoutParams lp, long delay, long duration, boolean closable) {
        // A delay of zero or less shows on the calling thread; otherwise a what 0 message carries
        // the arguments to the handler.
        if (delay <= 0) {
            show(contentView, lp, duration, closable);
        } else {
            if (DebugFlag.isDebug()) {
                Logger.debug(TAG, "msg show");
            }
            handler.sendMessageDelayed(handler.obtainMessage(0, new TipMessage(contentView, lp, duration, closable)), delay);
        }
    }

    public void dismiss() {
        synchronized (lock) {
            if (this.showing) {
                windowManager.removeView(this.tipView);
                removeExtraViews();

                showing = false;
            }

            if (DebugFlag.isDebug()) {
                Logger.debug(TAG, "remove msg show");
            }
            // Only what 0 is removed, so a tip still waiting on its delay is cancelled; a queued
            // auto-dismiss may still arrive, and it then finds showing false.
            handler.removeMessages(0);
        }
    }

    /**
     * Carries show's arguments while a delayed show waits in the handler queue.
     */
    private static class TipMessage {
        private View view;
        private WindowManager.LayoutParams params;
        private long duration;
        private boolean closable;

        private TipMessage(View view, WindowManager.LayoutParams params, long duration, boolean closable) {
            this.view = view;
            this.params = params;
            this.duration = duration;
            this.closable = closable;
        }
    }

    public void show(View contentView, WindowManager.LayoutParams params, long duration, boolean closable) {
        try {
            final int what = 1;

            synchronized (lock) {
                // While a tip is showing, another show is ignored, including its content view.
                if (!this.showing) {
                    closeButton.setVisibility(closable ? View.VISIBLE : View.INVISIBLE);
                    addContent(contentView);
                    tipView.setBackgroundColor(ResourceUtils.getColor2(R.color.base_btn_green_normal));

                    windowManager.addView(tipView, params);
                    showing = true;

                    if (DebugFlag.isDebug()) {
                        Logger.debug(TAG, "remove msg dismiss");
                    }
                    // Clears an earlier auto-dismiss so this tip stays for its full duration,
                    // which is 7000 ms when the call comes from showTip.
                    handler.removeMessages(what);

                    if (DebugFlag.isDebug()) {
                        Logger.debug(TAG, " msg dismiss");
                    }
                    handler.sendEmptyMessageDelayed(what, duration); // 共计duration时间后消失
                }
            }
        } catch (Exception e) {
            // showing is still false if addView threw, so any content added above is stripped back
            // to child 0.
            synchronized (lock) {
                if (!this.showing) {
                    removeExtraViews();
                }
            }
            e.printStackTrace();
        }
    }

    public void showTip(View view, long delay) {
        final long duration = 7000;    // milli-second
        this.showDelayed(view, params, delay, duration, true);
    }

    /**
     * Runs on the looper bound in the constructor: what 0 replays a delayed show, and what 1 is
     * the auto-dismiss posted by show.
     */
    private static class TipHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    TipMessage tipMsg = (TipMessage) msg.obj;
                    TipWindow.getInstance().show(tipMsg.view, tipMsg.params, tipMsg.duration, tipMsg.closable);
                    break;
                }
                case 1: {
                    TipWindow.getInstance().dismiss();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
