package com.cyvevo.adsdk.config;

import com.cyvevo.adsdk.ads.CyvevoAdManager;
import com.cyvevo.adsdk.entity.AdsTacticsBean;

/**
 * Applies the loaded ad tactics to the settings the ad manager reads.
 */
public class AdsConfigManager {
    public static void refreshAdsTactics(AdsTacticsBean tactics) {
        if (tactics == null || tactics.splash_timeout == null || CyvevoAdManager.getInstance().getAppContext() == null) {
            return;
        }
        SdkPrefs.saveString(CyvevoAdManager.getInstance().getAppContext(), SdkPrefs.KEY_splash_timeout, tactics.splash_timeout);
    }
}
