package event;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Interface-typed event bus: get(T.class) returns a T whose calls reach every observer
 * registered for T.
 */
public class EventBusHelper {
    private static final Map<Class<?>, List<Object>> observers = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T observer) {
        observers.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).add(observer);
    }

    public static <T> void unregister(Class<T> type, T observer) {
        List<Object> list = observers.get(type);
        if (list != null) {
            list.remove(observer);
        }
    }

    /** Registers the observer for each interface it implements. */
    public static void register(Object observer) {
        for (Class<?> type : observer.getClass().getInterfaces()) {
            observers.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).add(observer);
        }
    }

    public static void unregister(Object observer) {
        for (Class<?> type : observer.getClass().getInterfaces()) {
            unregister((Class<Object>) type, observer);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(observers, args);
            }
            List<Object> list = observers.get(type);
            if (list != null) {
                for (Object observer : list) {
                    method.invoke(observer, args);
                }
            }
            return null;
        });
    }
}
