package com.ralrobex.spaceplus.junk.engine.bean;

import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Junk made of several paths under one title: an uninstalled app's leftover folders, an ad
 * SDK's folders, a big file.
 */
public class MultiPathJunkBean extends BaseJunkBean {
    private String title;
    private String path;
    private int id;
    private int flagValue;
    private int fileType;
    private String fileName;
    private int category;
    private final List<String> pathList = new ArrayList<>();
    private final List<PathEntry> pathEntries = new ArrayList<>();
    private int cleanMode;
    private int typeId;
    private int subType;
    private String ruleName;
    private String desc;
    private int scanType;
    private String signId;
    private boolean inGrayList;
    private int fileCount;
    private final List<Integer> thumbIds = new ArrayList<>();
    private final List<Integer> imageIds = new ArrayList<>();

    /** One path of the item with its own clean mode. */
    public static class PathEntry {
        private final String path;
        private final int cleanMode;

        public PathEntry(String path, int cleanMode) {
            this.path = path;
            this.cleanMode = cleanMode;
        }

        public String getPath() {
            return path;
        }

        public int getCleanMode() {
            return cleanMode;
        }
    }

    public MultiPathJunkBean(JunkRequest.EM_JUNK_DATA_TYPE dataType) {
        super(dataType);
    }

    /** A copy of the item that grows apart from it (lists copied). */
    public MultiPathJunkBean(MultiPathJunkBean from) {
        super(from.getDataType());
        setSize(from.getSize());
        setChecked(from.isChecked());
        setCleanState(from.getCleanState());
        setCleanLevel(from.getCleanLevel());
        title = from.title;
        path = from.path;
        id = from.id;
        flagValue = from.flagValue;
        fileType = from.fileType;
        fileName = from.fileName;
        category = from.category;
        pathList.addAll(from.pathList);
        pathEntries.addAll(from.pathEntries);
        cleanMode = from.cleanMode;
        typeId = from.typeId;
        subType = from.subType;
        ruleName = from.ruleName;
        desc = from.desc;
        scanType = from.scanType;
        signId = from.signId;
        inGrayList = from.inGrayList;
        fileCount = from.fileCount;
        thumbIds.addAll(from.thumbIds);
        imageIds.addAll(from.imageIds);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public void setIsInGrayList(boolean inGrayList) {
        this.inGrayList = inGrayList;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    /** Ids of the MediaStore thumbnail rows and of their images the item covers. */
    public void addThumbId(int thumbId) {
        thumbIds.add(thumbId);
    }

    public void addImageId(int imageId) {
        imageIds.add(imageId);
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

    public String getDisplayName() {
        return title;
    }

    /** 1 archive, 2 audio, 3 picture, 4 video, 5 book, 7 APK, 8 game data, 0 other. */
    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public int getFlagValue() {
        return flagValue;
    }

    /** The paths, for the delete log. */
    public String getDetail() {
        return String.valueOf(getPathList());
    }

    public int getItems() {
        return getPathList().size();
    }

    @Override
    public List<String> getPathList() {
        // an item of one file is given its path alone
        return pathList.isEmpty() && path != null ? Collections.singletonList(path) : pathList;
    }

    public List<PathEntry> getPathEntries() {
        return pathEntries;
    }

    public void addPathEntry(PathEntry entry) {
        pathEntries.add(entry);
    }

    public int getCleanMode() {
        return cleanMode;
    }

    public void setCleanMode(int cleanMode) {
        this.cleanMode = cleanMode;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    /** The name of the rule that found the item, also its shown name. */
    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getName() {
        return ruleName;
    }
}
