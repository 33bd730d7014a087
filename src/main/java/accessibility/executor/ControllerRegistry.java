package accessibility.executor;

import java.util.ArrayList;
import java.util.List;

/** The accessibility handlers that the accessibility service hands its events to. */
public final class ControllerRegistry {
    private static final ControllerRegistry INSTANCE = new ControllerRegistry();
    private final List<AccessibilityHandler> handlers = new ArrayList<>();

    private ControllerRegistry() {
    }

    public static ControllerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(AccessibilityHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void copyTo(List<AccessibilityHandler> list) {
        for (AccessibilityHandler handler : handlers) {
            if (!list.contains(handler)) {
                list.add(handler);
            }
        }
    }
}
