package bus;

/** Receives the events posted under the tag it is registered for. */
public interface EventListener<T> {
    void onEvent(String tag, T event);
}
