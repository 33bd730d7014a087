package com.ralsadex.common.network.http;

/**
 * Callback that screens hand to a protocol request.
 */
public abstract class HttpCallback<T> implements ResponseCallback<T> {
}
