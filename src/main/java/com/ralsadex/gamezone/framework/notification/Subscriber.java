/*
 * Callback that receives one event's data of type T.
 */
package com.ralsadex.gamezone.framework.notification;

public interface Subscriber<T> {
    void onEvent(T data);
}
