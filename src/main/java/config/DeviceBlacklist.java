package config;

import java.util.Collections;
import java.util.List;

/** Device models DataHub stays off on; this build names none. */
public final class DeviceBlacklist {
    private DeviceBlacklist() {
    }

    public static List<String> getBlacklist() {
        return Collections.emptyList();
    }
}
