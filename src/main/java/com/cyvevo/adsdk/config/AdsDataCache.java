package com.cyvevo.adsdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyvevo.adsdk.entity.AdsTacticsBean;

/**
 * Holds the ad tactics stored under SdkPrefs.KEY_ADS_TACTICS_DATA and whether a native ad is on
 * screen.
 */
public class AdsDataCache {
    private static final AdsDataCache INSTANCE = new AdsDataCache();
    private Context context;
    public AdsTacticsBean adsTactics;
    private boolean nativeShowState;

    public static AdsDataCache getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadAdsTactics() {
        if (context == null) {
            return;
        }
        String data = SdkPrefs.getString(context, SdkPrefs.KEY_ADS_TACTICS_DATA);
        adsTactics = TextUtils.isEmpty(data) ? null : JSON.parseObject(data, AdsTacticsBean.class);
    }

    public void setNativeShowState(boolean nativeShowState) {
        this.nativeShowState = nativeShowState;
    }
}
