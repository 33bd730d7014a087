package com.ralrobex.spaceplus.junk.engine.bean;

import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import scanitem.ExtraSizeInfo;

/**
 * Junk that belongs to one app: its cache folder(s) on storage.
 */
public class AppJunkBean extends BaseJunkBean {
    private String packageName;
    private String appName;
    private String itemName;
    private String path;
    private int flags;
    private int index;
    private String description;
    private String info;
    private final List<String> pathList = new ArrayList<>();
    private int cleanMode;
    private int cleanOption;
    private FileType fileType = FileType.Folder;
    private int typeId;
    private int cacheType;
    private int groupType;
    private int fileCount;
    private final SparseArray<List<ExtraSizeInfo>> extraLists = new SparseArray<>();

    public AppJunkBean(JunkRequest.EM_JUNK_DATA_TYPE dataType) {
        super(dataType);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        pathList.clear();
        pathList.add(path);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInfo() {
        return info;
    }

    /** The app's name for the delete log, else its package. */
    public String getName() {
        return appName != null ? appName : packageName;
    }

    public String getLabel() {
        return itemName;
    }

    public int getFlags() {
        return flags;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public List<String> getPathList() {
        return pathList;
    }

    public int getCleanMode() {
        return cleanMode;
    }

    public void setCleanMode(int cleanMode) {
        this.cleanMode = cleanMode;
    }

    public int getCleanOption() {
        return cleanOption;
    }

    public void setCleanOption(int cleanOption) {
        this.cleanOption = cleanOption;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /** 1 system cache, 2 other, 4 fixed system cache. */
    public int getCacheType() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    /** The extra folder sizes kept under a key (9 and 10 for calc folders). */
    public List<ExtraSizeInfo> getExtraList(int key) {
        return extraLists.get(key);
    }

    public void setExtraList(int key, List<ExtraSizeInfo> list) {
        extraLists.put(key, list);
    }
}
