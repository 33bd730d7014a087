package locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Components of the deep-clean scan looked up by their class: register puts one in, get returns
 * it (null when none is registered), getName gives the text a report shows for it.
 */
public class ComponentLocator {
    private static final ComponentLocator INSTANCE = new ComponentLocator();
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static ComponentLocator getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }

    /** The component's own text, "0" when there is no component. */
    public static String getName(Object component) {
        return component == null ? "0" : String.valueOf(component);
    }
}
