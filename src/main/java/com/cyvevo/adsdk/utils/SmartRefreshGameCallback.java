/*
 * Reports a game refresh: id, count and game list, or failure message.
 */
package com.cyvevo.adsdk.utils;

import com.cyvevo.adsdk.entity.GameEntity;

import java.util.List;

public interface SmartRefreshGameCallback {
    void onSuccess(String id, int count, List<GameEntity> list);
    void onFail(String message);
}
