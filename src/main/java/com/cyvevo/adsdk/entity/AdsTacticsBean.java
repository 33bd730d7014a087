package com.cyvevo.adsdk.entity;

/**
 * Ad tactics sent by the server and kept by AdsDataCache: the splash load timeout in seconds.
 */
public class AdsTacticsBean {
    public String splash_timeout;
}
