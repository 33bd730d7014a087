package com.ralsadex.common.network.http;

/**
 * Outcome of one protocol request: the parsed result, a failure (status code, text, body) or a
 * cancel.
 */
public interface ResponseCallback<T> {
    void onSuccess(T result);

    void onFailure(int statusCode, String statusText, Object data);

    void onCancel();
}
