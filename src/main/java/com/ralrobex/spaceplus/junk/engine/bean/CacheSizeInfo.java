package com.ralrobex.spaceplus.junk.engine.bean;

/** The cache size of one app, as the system counts it. */
public class CacheSizeInfo {
    private final long cacheSize;

    public CacheSizeInfo(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public long getCacheSize() {
        return cacheSize;
    }
}
