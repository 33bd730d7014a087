/*
 * Stores one first-record timestamp under key 10002 in the private clean_recommend preferences
 * file, through a single lazily created instance that opens the file on first use.
 */
package recommend;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;
import prefs.PreferenceStore;

public class RecommendPreferences extends PreferenceStore {

    public static final String KEY_FIRSTRECORD = "10002";

    private static RecommendPreferences instance;

    private SharedPreferences preferences;

    private RecommendPreferences() {
    }
    public static RecommendPreferences getInstance() {
        if (instance == null) {
            synchronized (RecommendPreferences.class) {
                if (instance == null) {
                    instance = new RecommendPreferences();
                }
            }
        }
        return instance;
    }

    @Override
    public SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = AppContextHolder.getContext().getSharedPreferences("clean_recommend", Context.MODE_PRIVATE);
        }
        return preferences;
    }


    /**
     * Stamps the current time when the stored value is 0, so callers get that moment instead of 0,
     * and day counts from it start at 0.
     */
    public long getFirstRecordTime() {
        if (getLong(KEY_FIRSTRECORD, 0L) == 0L) {
            setFirstRecordTime(System.currentTimeMillis());
        }
        return getLong(KEY_FIRSTRECORD, 0L);
    }

    public void setFirstRecordTime(long firstRecord) {
        putLong(KEY_FIRSTRECORD, firstRecord);
    }
}
