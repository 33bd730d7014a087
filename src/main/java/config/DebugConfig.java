package config;

import app.util.DebugFlag;

/** The analytics events of the title reports are sent only from a debuggable build. */
public class DebugConfig {

    public static boolean isEnabled() {
        return DebugFlag.isEnabled();
    }
}
