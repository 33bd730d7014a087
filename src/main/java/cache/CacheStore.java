package cache;

import app.boost.clean.ProcessCleanTask;

/** Keeps the last scan result of each scan mode, for the screens that show it. */
public class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public void save(int type, ProcessCleanTask task) {
        ProcessCacheManager.getInstance().put(type, task == null ? null : new ProcessCache(task));
    }

    public ProcessCleanTask get(int type) {
        ProcessCache cache = ProcessCacheManager.getInstance().getCache(type);
        return cache == null ? null : cache.getTask();
    }
}
