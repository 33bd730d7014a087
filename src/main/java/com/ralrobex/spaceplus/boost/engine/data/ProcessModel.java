package com.ralrobex.spaceplus.boost.engine.data;

/** A running app process as the memory clean lists it. */
public class ProcessModel {
    private String pkgName;
    private String label;
    private long memorySize;
    private int flags;
    private int suggestType;
    private boolean cleanSuggested = true;
    private boolean memoryConsuming;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getSuggestType() {
        return suggestType;
    }

    public boolean isCleanSuggested() {
        return cleanSuggested;
    }

    public boolean isMemoryConsuming() {
        return memoryConsuming;
    }
}
