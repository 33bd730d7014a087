package privacy;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * Whether the game zone may load its data: not before the user has accepted the privacy notice.
 */
public class DataRefreshPolicy {
    private static final String PREFS = "game_zone_privacy";
    private static final String KEY_ACCEPTED = "privacy_accepted";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyRequired(Context context) {
        return !prefs(context).getBoolean(KEY_ACCEPTED, false);
    }

    public static void setPrivacyAccepted(boolean accepted) {
        prefs(AppContextHolder.getContext()).edit().putBoolean(KEY_ACCEPTED, accepted).apply();
    }

    /** No refresh while the privacy notice is still to be accepted. */
    public static boolean shouldSkipRefresh(Context context) {
        return isPrivacyRequired(context);
    }
}
