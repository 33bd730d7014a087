package com.ralrobex.spaceplus.junk.engine.bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The media files found, with their total size. */
public class MediaFileList {
    private final List<MediaFile> files = new ArrayList<>();
    private long totalSize;

    public void addFile(MediaFile file) {
        files.add(file);
        totalSize += file.getSize();
    }

    /** Adds the media files among the given beans. */
    public void addFiles(Collection<? extends BaseJunkBean> beans) {
        for (BaseJunkBean bean : beans) {
            if (bean instanceof MediaFile) {
                addFile((MediaFile) bean);
            }
        }
    }

    public List<MediaFile> getFiles() {
        return files;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
