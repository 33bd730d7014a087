/*
 * Singleton preference store for message settings. init replaces the instance with one bound to
 * the given context; otherwise getInstance builds one from the global app context on first use.
 */
package app.config;

import android.content.Context;

import appcontext.AppContextHolder;
import prefs.PreferenceStore;

public class MessageConfig extends PreferenceStore {

    private static MessageConfig instance;

    private MessageConfig(Context context) {
        super(context);
    }

    public static void init(Context context) {
        instance = new MessageConfig(context);
    }

    public static MessageConfig getInstance() {
        if (instance == null) {
            instance = new MessageConfig(AppContextHolder.getContext());
        }
        return instance;
    }

    public boolean isMessageNotice() {
        // Notices count as enabled until this key is written.
        return getBoolean("message_notice", true);
    }
}
