package cleantime;

import app.boost.prefs.BoostPreferences;

/** The last junk clean, as the clean reminder reads it. */
public class LastCleanTime {

    public static void update(long time) {
        BoostPreferences.getInstance().setLastJunkCleanTimeForNotify(time);
    }
}
