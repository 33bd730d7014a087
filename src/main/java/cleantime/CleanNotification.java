package cleantime;

import notify.NotificationHelper;

/** Once the junk is cleaned, the "junk not cleaned for long" reminder (id 1001) is taken away. */
public class CleanNotification {
    static final int JUNK_REMIND_ID = 1001;

    public static void refresh() {
        NotificationHelper.cancel(JUNK_REMIND_ID);
    }
}
