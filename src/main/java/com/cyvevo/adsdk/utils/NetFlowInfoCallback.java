/*
 * Listener given an int method code and a response body string.
 */
package com.cyvevo.adsdk.utils;

public interface NetFlowInfoCallback {
    void call(int method, String respbodyStr);
}
