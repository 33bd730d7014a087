package syscache;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;

import com.ralrobex.spaceplus.base.strategy.CacheStrategy;

import java.util.HashMap;
import java.util.Map;

import appcontext.AppContextHolder;

/** Gathers the cache size of each installed app ahead of the system-cache screens. */
public final class SystemCacheManager {
    private static final SystemCacheManager INSTANCE = new SystemCacheManager();
    private final Map<String, Long> cacheSizes = new HashMap<>();

    private SystemCacheManager() {
    }

    public static SystemCacheManager getInstance() {
        return INSTANCE;
    }

    public void preload(CacheStrategy strategy) throws Exception {
        Context context = AppContextHolder.getContext();
        StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        Map<String, Long> sizes = new HashMap<>();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            StorageStats s = stats.queryStatsForPackage(app.storageUuid, app.packageName, Process.myUserHandle());
            sizes.put(app.packageName, s.getCacheBytes());
        }
        synchronized (cacheSizes) {
            cacheSizes.clear();
            cacheSizes.putAll(sizes);
        }
    }
}
