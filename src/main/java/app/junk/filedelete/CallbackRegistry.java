/*
 * Holds one lazily created CallbackRegistry, which the first getInstance call creates and every
 * later call returns.
 */
package app.junk.filedelete;

import callback.ScanCallback;

public class CallbackRegistry {
    private static CallbackRegistry instance;

    public static CallbackRegistry getInstance() {
        if (instance == null)
            instance = new CallbackRegistry();
        return instance;
    }

    public void addListener(ScanCallback listener) {
    }
}
