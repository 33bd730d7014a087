package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appcontext.AppContextHolder;

/**
 * The screen-state receiver the junk screens share: while at least one callback is registered it
 * listens for the screen going on and off and the lock screen being passed, and hands each event
 * to every registered callback.
 */
public class JunkReceiverHelper {

    public interface JunkReceiverCallback {
        default void onOn(Context context) {
        }

        default void onOff(Context context) {
        }

        default void onLock(Context context) {
        }
    }

    private static final JunkReceiverHelper INSTANCE = new JunkReceiverHelper();
    private final List<JunkReceiverCallback> callbacks = new CopyOnWriteArrayList<>();
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            for (JunkReceiverCallback callback : callbacks) {
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    callback.onOn(context);
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    callback.onOff(context);
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    callback.onLock(context);
                }
            }
        }
    };

    public static JunkReceiverHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void register(JunkReceiverCallback callback) {
        if (callback == null || callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        if (!registered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            ContextCompat.registerReceiver(AppContextHolder.getContext(), receiver, filter, ContextCompat.RECEIVER_EXPORTED);
            registered = true;
        }
    }

    public synchronized void unregister(JunkReceiverCallback callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty() && registered) {
            AppContextHolder.getContext().unregisterReceiver(receiver);
            registered = false;
        }
    }
}
