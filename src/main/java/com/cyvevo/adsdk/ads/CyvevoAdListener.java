package com.cyvevo.adsdk.ads;

/**
 * Events of one ad request, delivered on the main thread by CyvevoAdManager.
 */
public interface CyvevoAdListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String msg);
}
