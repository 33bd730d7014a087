package notify;

import androidx.core.app.NotificationManagerCompat;

import appcontext.AppContextHolder;

/**
 * The app's notifications.
 */
public class NotificationHelper {

    /** Removes the shown notification with this id. */
    public static void cancel(int id) {
        NotificationManagerCompat.from(AppContextHolder.getContext()).cancel(id);
    }
}
