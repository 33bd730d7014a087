/*
 * Callback that receives an event's topic string along with its data.
 */
package com.ralsadex.gamezone.framework.notification;

public interface TopicSubscriber<T> {
    void onEvent(String topic, T data);
}
