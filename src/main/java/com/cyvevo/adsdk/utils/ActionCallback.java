/*
 * Receives an event click with its explanation text and entity.
 */
package com.cyvevo.adsdk.utils;

import com.cyvevo.adsdk.entity.EventEntity;

public interface ActionCallback {
    void onEventClick(String eventExplain,EventEntity entity);
}
