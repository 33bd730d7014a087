/*
 * Stores per-item boost clean and scan times, plus a notify time, in a private shared preferences
 * file. Access goes through one lazily created instance, and getPreferences supplies the store
 * behind the inherited putLong and getLong.
 */
package app.boost.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import settings.SyncLock;

import prefs.PreferenceStore;

import appcontext.AppContextHolder;

public class BoostPreferences extends PreferenceStore {
    private static BoostPreferences instance = null;
    private SharedPreferences prefs;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the first check from each building an instance.
     */
    public static BoostPreferences getInstance() {
        if (instance == null) {
            synchronized (SyncLock.class) {
                if (instance == null) {
                    instance = new BoostPreferences();
                }
            }
        }

        return instance;
    }

    @Override
    public SharedPreferences getPreferences() {
        if (prefs == null) {
            try {
                // If this lookup throws, prefs stays null, null is returned, and the next call
                // tries again.
                prefs = AppContextHolder.getContext().getSharedPreferences("boost_pref", Context.MODE_PRIVATE);
            } catch (Exception e) {
            }
        }

        return prefs;
    }

    public void setLastCleanTime(int hash, long time) {
        // The hash is appended to the key, so hash 42 uses "boost_last_clean_time42" and each item
        // keeps its own time.
        putLong("boost_last_clean_time" + hash, time);
    }

    public void setLastScanTime(int hash, long time) {
        putLong("boost_last_scan_time" + hash, time);
    }

    public long getLastCleanTime(int hash) {
        // Gives 0 when nothing has been stored for this hash.
        return getLong("boost_last_clean_time" + hash, 0L);
    }

    public long getLastScanTime(int hash) {
        return getLong("boost_last_scan_time" + hash, 0L);
    }

    public void setLastJunkCleanTimeForNotify(long time) {
        putLong("last_junk_clean_time_for_notify", time);
    }
}
