package com.ralrobex.spaceplus.junk.engine.bean;

import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import java.util.List;

/**
 * One junk item found by a scan: its kind, size, the paths it covers and whether it is ticked
 * for cleaning.
 */
public abstract class BaseJunkBean {

    public enum FileType {
        File,
        Folder
    }

    private final JunkRequest.EM_JUNK_DATA_TYPE dataType;
    private long size;
    private boolean checked = true;
    private int cleanState;
    private int cleanLevel;

    protected BaseJunkBean(JunkRequest.EM_JUNK_DATA_TYPE dataType) {
        this.dataType = dataType;
    }

    public JunkRequest.EM_JUNK_DATA_TYPE getDataType() {
        return dataType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCleanState(int cleanState) {
        this.cleanState = cleanState;
    }

    public int getCleanState() {
        return cleanState;
    }

    /** 1: safe to clean, 2: clean with care. */
    public int getCleanLevel() {
        return cleanLevel;
    }

    public void setCleanLevel(int cleanLevel) {
        this.cleanLevel = cleanLevel;
    }

    /** The first path of the item, or null when it has none. */
    public String getPath() {
        List<String> paths = getPathList();
        return paths == null || paths.isEmpty() ? null : paths.get(0);
    }

    /** The files and folders that cleaning this item deletes. */
    public abstract List<String> getPathList();
}
