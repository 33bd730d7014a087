package watcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appcontext.AppContextHolder;

/**
 * Tells its listeners when the user presses the home or the recent-apps key (the system closes
 * its dialogs with the reason "homekey" or "recentapps"). It listens while it has listeners.
 */
public class HomeWatcher {
    private static final HomeWatcher INSTANCE = new HomeWatcher();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            for (Listener listener : listeners) {
                if ("homekey".equals(reason)) {
                    listener.onHomePressed();
                } else if ("recentapps".equals(reason)) {
                    listener.onRecentAppsPressed();
                }
            }
        }
    };

    public static HomeWatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Listener listener) {
        if (listeners.isEmpty()) {
            AppContextHolder.getContext().registerReceiver(receiver,
                    new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_EXPORTED);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(Listener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            AppContextHolder.getContext().unregisterReceiver(receiver);
        }
    }

    /** Each key it cares for is overridden by the listener; the others are let pass. */
    public static class Listener {
        public void onHomePressed() {
        }

        public void onRecentAppsPressed() {
        }
    }
}
