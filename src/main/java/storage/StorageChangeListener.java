package storage;

/** Told when the SD card becomes available or goes away. */
public interface StorageChangeListener {
    void onAvailabilityChanged(boolean available);
}
