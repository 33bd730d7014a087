package app.ui;

import android.widget.Toast;

import app.util.DebugFlag;
import appcontext.AppContextHolder;

/** A toast for the developer: shown only in a debuggable build. */
class DebugToast {
    static void show(String text) {
        if (DebugFlag.isDebug()) {
            Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_LONG).show();
        }
    }
}
