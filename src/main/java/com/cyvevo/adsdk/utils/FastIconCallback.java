/*
 * Single-method listener told only that a fast icon step failed.
 */
package com.cyvevo.adsdk.utils;

public interface FastIconCallback {
    void onFail();
}
