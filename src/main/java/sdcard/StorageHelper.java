package sdcard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.StorageUtils;
import appcontext.AppContextHolder;

/**
 * Watches the external storage being mounted and removed (media broadcasts) once init has run,
 * and tells its listeners whether it is available.
 */
public class StorageHelper {

    public interface StorageListener {
        void onExternalAvailabilityChanged(boolean available);
    }

    private final List<StorageListener> listeners = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean available = StorageUtils.isExternalStorageMounted();
            for (StorageListener listener : listeners) {
                listener.onExternalAvailabilityChanged(available);
            }
        }
    };

    public void init() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addDataScheme("file");
        ContextCompat.registerReceiver(AppContextHolder.getContext(), receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    public void addListener(StorageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
