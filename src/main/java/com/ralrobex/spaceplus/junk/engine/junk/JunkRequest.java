package com.ralrobex.spaceplus.junk.engine.junk;

import config.SdCacheConfig;

/**
 * A request for one kind of junk data.
 */
public class JunkRequest {

    /** The kinds of junk the scan reports. */
    public enum EM_JUNK_DATA_TYPE {
        UNKNOWN,
        SYSCACHE,
        SYSFIXEDCACHE,
        SDCACHE,
        SDCACHE_ADV,
        ROOTCACHE,
        APPLEFTOVER,
        APPLEFTOVER_ADV,
        ADVERTISEMENT,
        TEMPFOLDER,
        TEMPFOLDER_ADV,
        APKFILE,
        BIGFILE,
        CALCFOLDER,
        MYAUDIO,
        MYPHOTO,
        USELESSTHUMBNAIL,
        ALLTHUMBNAIL,
        SCRSHOTSCOMPRESS,
        VIDEO_OFF
    }

    /** Told of each item found for the request, of messages and of the end of its scan. */
    public interface Callback {
        void onFoundItem(long size, boolean checked, int cleanLevel);

        void onScanFinished(JunkRequest request, JunkResult result);

        void onMessage(String message);
    }

    private final EM_JUNK_DATA_TYPE dataType;
    private Callback callback;
    private SdCacheConfig config;

    public JunkRequest(EM_JUNK_DATA_TYPE dataType) {
        this.dataType = dataType;
    }

    public EM_JUNK_DATA_TYPE getDataType() {
        return dataType;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public SdCacheConfig getConfig() {
        return config;
    }

    public void setConfig(SdCacheConfig config) {
        this.config = config;
    }
}
