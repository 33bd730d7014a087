package push;

import com.google.firebase.messaging.FirebaseMessaging;

import util2.Logger;

/**
 * Registers the device for the game zone's push messages (Firebase Cloud Messaging).
 */
public class PushInitializer {
    public static void init() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Logger.info("PushInitializer", "push token " + task.getResult());
            } else {
                Logger.warn("PushInitializer", "no push token: " + task.getException());
            }
        });
    }
}
