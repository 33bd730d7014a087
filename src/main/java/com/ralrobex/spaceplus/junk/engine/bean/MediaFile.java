package com.ralrobex.spaceplus.junk.engine.bean;

import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import java.util.Collections;
import java.util.List;

/** A photo, audio or video file found by the media scan. */
public class MediaFile extends BaseJunkBean {
    private final String path;
    private final int mediaType;

    /** mediaType: 1 image, 2 audio, 3 video. */
    public MediaFile(JunkRequest.EM_JUNK_DATA_TYPE dataType, String path, int mediaType) {
        super(dataType);
        this.path = path;
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public int getMediaType() {
        return mediaType;
    }

    @Override
    public List<String> getPathList() {
        return Collections.singletonList(path);
    }
}
