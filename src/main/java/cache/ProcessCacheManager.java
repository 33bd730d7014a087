package cache;

import android.util.SparseArray;

/** The cached scan result of each scan mode. */
public class ProcessCacheManager {
    private static final ProcessCacheManager INSTANCE = new ProcessCacheManager();
    private final SparseArray<ProcessCache> caches = new SparseArray<>();

    public static ProcessCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized ProcessCache getCache(int type) {
        return caches.get(type);
    }

    public synchronized void put(int type, ProcessCache cache) {
        caches.put(type, cache);
    }
}
