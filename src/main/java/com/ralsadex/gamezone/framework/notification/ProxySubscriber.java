/*
 * Contract for a wrapper exposing its wrapped subscriber, reference strength, and unsubscribe
 * callback.
 */
package com.ralsadex.gamezone.framework.notification;

public interface ProxySubscriber {
    ReferenceStrength getReferenceStrength();
    Object getProxiedSubscriber();
    void proxyUnsubscribed();
}
