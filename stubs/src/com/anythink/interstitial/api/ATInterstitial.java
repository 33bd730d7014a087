/* Stand-in for the AnyThink (TopOn) ad SDK, which is not served: only the members the app calls. No ad is ever filled. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATSDK;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    public void load() {
        ATSDK.noFill(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(ATSDK.noFillError());
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
