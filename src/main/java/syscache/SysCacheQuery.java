package syscache;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import com.ralrobex.spaceplus.junk.engine.bean.CacheSizeInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import appcontext.AppContextHolder;

/**
 * Asks the system for an app's cache size. The sizes the screens learn otherwise are kept and
 * answered when the system cannot tell (the app is gone, or the stats are not readable).
 */
public class SysCacheQuery {
    /** When the junk screen first came back to the front (uptime ms), 0 before. */
    public static long firstResumeTime;
    private static final SysCacheQuery INSTANCE = new SysCacheQuery();
    private static final Map<String, Long> knownSizes = new HashMap<>();

    public interface Callback {
        void onResult(CacheSizeInfo info);
    }

    public static SysCacheQuery getInstance() {
        return INSTANCE;
    }

    public void query(String packageName, Callback callback) {
        Context context = AppContextHolder.getContext();
        long size;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(packageName, 0);
            StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStats stats = manager.queryStatsForPackage(app.storageUuid, packageName, Process.myUserHandle());
            size = stats.getCacheBytes();
        } catch (PackageManager.NameNotFoundException | IOException | RuntimeException e) {
            synchronized (knownSizes) {
                Long known = knownSizes.get(packageName);
                size = known != null ? known : 0L;
            }
        }
        callback.onResult(new CacheSizeInfo(size));
    }

    public static void updateCacheSize(String packageName, long size) {
        synchronized (knownSizes) {
            knownSizes.put(packageName, size);
        }
    }

    public static void clear() {
        synchronized (knownSizes) {
            knownSizes.clear();
        }
        firstResumeTime = 0L;
    }
}
