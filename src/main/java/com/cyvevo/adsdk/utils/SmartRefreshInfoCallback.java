/*
 * Reports an info refresh: id, count and info list, or failure message.
 */
package com.cyvevo.adsdk.utils;

import com.cyvevo.adsdk.entity.InfoEntity;

import java.util.List;

public interface SmartRefreshInfoCallback {
    void onSuccess(String id, int count, List<InfoEntity> list);
    void onFail(String message);
}
