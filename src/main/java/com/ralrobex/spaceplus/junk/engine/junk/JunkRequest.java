package com.ralrobex.spaceplus.junk.engine.junk;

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

    private final EM_JUNK_DATA_TYPE dataType;

    public JunkRequest(EM_JUNK_DATA_TYPE dataType) {
        this.dataType = dataType;
    }

    public EM_JUNK_DATA_TYPE getDataType() {
        return dataType;
    }
}
