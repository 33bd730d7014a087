/*
 * Reports random info-flow games: id with their list, or failure message.
 */
package com.cyvevo.adsdk.utils;

import com.cyvevo.adsdk.entity.InfoFlowGameEntity;

import java.util.List;

public interface InfoFlowRandomGameCallback {
    void onSuccess(String id, List<InfoFlowGameEntity> list);
    void onFail(String message);
}
