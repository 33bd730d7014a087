/* Stand-in for the AnyThink (TopOn) ad SDK, which is not served: only the members the app calls. No ad is ever filled. */
package com.anythink.splashad.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATSplashExListener {
    void onAdLoaded(boolean isTimeout);

    void onAdLoadTimeout();

    void onNoAdError(AdError adError);

    void onAdShow(ATAdInfo entity);

    void onAdClick(ATAdInfo entity);

    void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extraInfo);

    void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo);

    void onDeeplinkCallback(ATAdInfo entity, boolean success);
}
