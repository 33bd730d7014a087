/*
 * Shows short messages in a custom toast layout from any thread. Every public entry point ends in
 * showTextToastDuration, which drops empty text and posts the work to the main thread. There,
 * showToastNow cancels the previous toast before showing the new one.
 */
package gamezone;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.ralsadex.gamezone.R;

import java.lang.ref.WeakReference;

import thread.ThreadUtils;
import util2.AndroidUtil;
import appcontext.AppContextHolder;
import util2.Logger;
import util2.ResourceUtils;

public class ToastUtils {
    /**
     * Weak so a finished toast can be reclaimed. Only main-thread code reads or replaces it, since
     * every public path posts there first.
     */
    private static WeakReference<Toast> lastToast = new WeakReference<>(null);

    private static void showToast(CharSequence msg, int duration) {
        showToastNow(msg, duration);
    }

    private static void showToastNow(CharSequence msg, int duration) {
        // The application context keeps the toast from holding a reference to any activity.
        Application context = AppContextHolder.getApplication();
        Toast toastToHide = lastToast.get();
        if(toastToHide != null) {
            toastToHide.cancel();
        }
        Toast toast = new Toast(context);
        lastToast = new WeakReference<>(toast);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        TextView textView = view.findViewById(R.id.toastContent);
        textView.setText(msg);
        toast.setDuration(duration);
        toast.setView(view);
        // Anchored 50 dp above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, AndroidUtil.dpToPx(50));
        Logger.info("ToastUtils","show toast, msg=" + msg);
        toast.show();
    }

    public static void showResToast(@StringRes int resId) {
        showResToastDuration(resId, Toast.LENGTH_SHORT);
    }

    public static void showResToastDuration(@StringRes int resId, int duration) {
        // The resource string is resolved on the calling thread, before the empty check and the
        // main-thread post.
        showTextToastDuration(ResourceUtils.getString(resId), duration);
    }

    public static void showTextToast(CharSequence msg) {
        showTextToastDuration(msg, Toast.LENGTH_SHORT);
    }

    public static void showTextToastDuration(CharSequence msg, int duration) {
        if(TextUtils.isEmpty(msg)) {
            Logger.warning("ToastUtils","not need show toast : msg is empty");
            return;
        }
        ThreadUtils.runOnMainThread(() -> showToast(msg, duration));
    }
}
