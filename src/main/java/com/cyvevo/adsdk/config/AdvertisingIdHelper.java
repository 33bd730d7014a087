package com.cyvevo.adsdk.config;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's advertising id as Google Play services reports it. Play services are not part of
 * this build, so the value comes from the secure setting "advertising_id" (empty when unset).
 */
public class AdvertisingIdHelper {
    public static String getGoogleAdId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
        return id == null ? "" : id;
    }
}
