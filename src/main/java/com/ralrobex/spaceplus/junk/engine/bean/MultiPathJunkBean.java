package com.ralrobex.spaceplus.junk.engine.bean;

import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Junk made of several paths under one title: an uninstalled app's leftover folders, an ad
 * SDK's folders, a big file.
 */
public class MultiPathJunkBean extends BaseJunkBean {
    private String title;
    private String path;
    private final List<String> pathList = new ArrayList<>();

    public MultiPathJunkBean(JunkRequest.EM_JUNK_DATA_TYPE dataType) {
        super(dataType);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void addPath(String path) {
        if (this.path == null) {
            this.path = path;
        }
        pathList.add(path);
    }

    @Override
    public List<String> getPathList() {
        return pathList;
    }
}
