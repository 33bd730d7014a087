package storage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds whether the SD card is available and tells the listeners each time that changes. */
public class StorageMonitor {
    private static final StorageMonitor INSTANCE = new StorageMonitor();
    private final List<StorageChangeListener> listeners = new CopyOnWriteArrayList<>();
    private Boolean available;

    public static StorageMonitor getInstance() {
        return INSTANCE;
    }

    public void addListener(StorageChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StorageChangeListener listener) {
        listeners.remove(listener);
    }

    public void setAvailable(boolean available) {
        if (this.available != null && this.available == available) {
            return;
        }
        this.available = available;
        for (StorageChangeListener listener : listeners) {
            listener.onAvailabilityChanged(available);
        }
    }
}
