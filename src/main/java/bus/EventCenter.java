package bus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** In-process event bus: listeners registered per tag receive the events posted under it. */
public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();
    private final Map<String, List<EventListener<?>>> listeners = new ConcurrentHashMap<>();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void register(String tag, EventListener<?> listener) {
        List<EventListener<?>> list = listeners.computeIfAbsent(tag, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregister(String tag, EventListener<?> listener) {
        List<EventListener<?>> list = listeners.get(tag);
        if (list != null) {
            list.remove(listener);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void post(String tag, T event) {
        List<EventListener<?>> list = listeners.get(tag);
        if (list != null) {
            for (EventListener<?> listener : list) {
                ((EventListener<T>) listener).onEvent(tag, event);
            }
        }
    }
}
