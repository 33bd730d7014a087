/*
 * Reports an info detail load: id plus InfoEntity, or a failure message.
 */
package com.cyvevo.adsdk.utils;

import com.cyvevo.adsdk.entity.InfoEntity;

public interface InfoDetailContentCallback {
    void onSuccess(String id, InfoEntity infoEntity);
    void onFail(String message);
}
