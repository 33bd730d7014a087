package com.ralsadex.gamezone.framework.notification;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game zone's event hub: subscribers by event class receive each published event of that
 * class, topic subscribers each value published under their topic. Delivery happens on the main
 * thread, so subscribers may touch views.
 */
public class NotificationCenter {
    private static final NotificationCenter DEFAULT = new NotificationCenter();

    private final Map<Class<?>, List<Subscriber<?>>> classSubscribers = new ConcurrentHashMap<>();
    private final Map<String, List<TopicSubscriber<?>>> topicSubscribers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NotificationCenter defaultCenter() {
        return DEFAULT;
    }

    public <T> void subscriber(Class<T> eventClass, Subscriber<T> subscriber) {
        classSubscribers.computeIfAbsent(eventClass, k -> new CopyOnWriteArrayList<>()).add(subscriber);
    }

    public <T> void subscriber(String topic, TopicSubscriber<T> subscriber) {
        topicSubscribers.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>()).add(subscriber);
    }

    public <T> void unsubscribe(Class<T> eventClass, Subscriber<T> subscriber) {
        List<Subscriber<?>> list = classSubscribers.get(eventClass);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    public <T> void unsubscribe(String topic, TopicSubscriber<T> subscriber) {
        List<TopicSubscriber<?>> list = topicSubscribers.get(topic);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void publish(Object event) {
        List<Subscriber<?>> list = classSubscribers.get(event.getClass());
        if (list == null) {
            return;
        }
        for (Subscriber subscriber : new ArrayList<>(list)) {
            onMain(() -> subscriber.onEvent(event));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void publish(String topic, Object data) {
        List<TopicSubscriber<?>> list = topicSubscribers.get(topic);
        if (list == null) {
            return;
        }
        for (TopicSubscriber subscriber : new ArrayList<>(list)) {
            onMain(() -> subscriber.onEvent(topic, data));
        }
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
