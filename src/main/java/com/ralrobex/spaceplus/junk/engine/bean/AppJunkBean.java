package com.ralrobex.spaceplus.junk.engine.bean;

import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import java.util.ArrayList;
import java.util.List;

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
}
