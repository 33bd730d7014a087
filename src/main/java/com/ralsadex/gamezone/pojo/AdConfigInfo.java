/*
 * Holds a single boolean flag, read with isAdOpen and written with setAdOpen, plus a public string
 * constant TAG.
 */
package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

@Keep
public class AdConfigInfo {

    public static final String TAG = "IS_AD_OPEN";

    private boolean isAdOpen;

    public boolean isAdOpen() {
        return isAdOpen;
    }

    public void setAdOpen(boolean adOpen) {
        isAdOpen = adOpen;
    }
}
