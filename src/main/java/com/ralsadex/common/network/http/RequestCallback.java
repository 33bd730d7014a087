package com.ralsadex.common.network.http;

/**
 * Callback that presenters hand to a protocol request.
 */
public abstract class RequestCallback<T> implements ResponseCallback<T> {
}
