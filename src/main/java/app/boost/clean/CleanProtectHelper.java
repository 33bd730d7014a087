/*
 * Keeps per-group timing state in BoostPreferences and answers two questions from it: whether a
 * recent clean still blocks another one, and whether cached scan data may be reused. onPostClean
 * and updateLastScanTime stamp the current clock. isCleanProtect and isScanDataValid compare those
 * stamps with the current time. A clean stamped after the scan makes that scan stale.
 */
package app.boost.clean;

import app.boost.prefs.BoostPreferences;
import util2.Logger;
import app.util.DebugFlag;

public class CleanProtectHelper {
    public static final String TAG = "b";

    /**
     * Returns true only while 0 < now minus last clean < getProtectDuration(groupId). For example,
     * a clean 100 s ago gives 100000 ms, which is inside group 4's 300000 ms but outside the 80000
     * ms used for every other group.
     */
    public static boolean isCleanProtect(int groupId) {
        long currentTime = System.currentTimeMillis();
        long cleanTime = BoostPreferences.getInstance().getLastCleanTime(groupId);
        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "isCleanProtect:" + (currentTime - cleanTime < 80000L));
        }

        long time = currentTime - cleanTime;
        return time < getProtectDuration(groupId) && time > 0;
    }

    public static boolean isCleanAll(int groupId) {
        return BoostPreferences.getInstance().getBoolean("boost_clean_all" + groupId, false);
    }

    public static boolean isScanDataValid(int groupId) {
        long currentTime = System.currentTimeMillis();
        long lastScanTime = BoostPreferences.getInstance().getLastScanTime(groupId);
        // A zero or negative age, as when the clock has moved back, counts as invalid.
        boolean result = currentTime - lastScanTime < 80000L && currentTime - lastScanTime > 0;

        if (result) {
            //clean time > scan time, force scan;
            long lastCleanTime = BoostPreferences.getInstance().getLastCleanTime(groupId);
            // Example: a scan at T, a clean at T+10 s and a check at T+20 s give an age of 20000
            // ms, inside the window, but the later clean forces a rescan. A clean time of 0 is
            // read as no clean recorded.
            if (lastCleanTime != 0 && lastCleanTime > lastScanTime) {
                result = false;
            }
        }

        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "isScanDataVaild:" + result);
        }
        return result;
    }

    public static void onPostClean(int groupId, ProcessCleanTask task) {
        long currentTime = System.currentTimeMillis();
        // Starts the protection window read by isCleanProtect and makes any earlier scan stale for
        // isScanDataValid. Both stamps come from one clock read.
        BoostPreferences.getInstance().setLastCleanTime(groupId, currentTime);
        BoostPreferences.getInstance().setLastJunkCleanTimeForNotify(currentTime);

        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "postCleanHandler:" + System.currentTimeMillis());
        }
    }

    public static void updateLastCleanAllFlag(int groupId, boolean cleanAll) {
        BoostPreferences.getInstance().putBoolean("boost_clean_all" + groupId, cleanAll);
        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "updateLastCleanAllFlag:" + cleanAll);
        }
    }

    public static void updateLastScanTime(int groupId) {
        BoostPreferences.getInstance().setLastScanTime(groupId, System.currentTimeMillis());
        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "updateLastScanTime:" + System.currentTimeMillis());
        }
    }

    /**
     * 清理保护时长（毫秒），分组 4 使用较长的时长。
     */
    public static long getProtectDuration(int groupId) {
        long result;
        // Group 4 gets 300000 ms (5 minutes) and all other groups get 80000 ms (80 s).
        switch (groupId) {
            case 4:
                result = 300000L;
                break;
            default:
                result = 80000L;
        }
        return result;
    }

}
