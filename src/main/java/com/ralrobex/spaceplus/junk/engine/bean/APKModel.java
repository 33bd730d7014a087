package com.ralrobex.spaceplus.junk.engine.bean;

import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import java.util.Collections;
import java.util.List;

/**
 * An APK file on storage. installType 2: its app is installed (versionCompare 2 newer, 1 same,
 * 0 older than the installed one); 4: not installed. sourceType: where the list's icon comes from
 * (4: the installed package, else the file); the engine leaves it 0.
 */
public class APKModel extends BaseJunkBean {
    public int installType;
    public int sourceType;
    private String path;
    private String packageName;
    private String appLabel;
    private int versionCompare;
    private int apkType;
    private String authorDesc;
    private boolean newDownload;

    public APKModel() {
        super(JunkRequest.EM_JUNK_DATA_TYPE.APKFILE);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public int getVersionCompare() {
        return versionCompare;
    }

    public void setVersionCompare(int versionCompare) {
        this.versionCompare = versionCompare;
    }

    /** 1 backup, 4 fonts, 0 other. */
    public int getApkType() {
        return apkType;
    }

    public String getAuthorDesc() {
        return authorDesc;
    }

    public boolean isNewDownload() {
        return newDownload;
    }

    @Override
    public List<String> getPathList() {
        return Collections.singletonList(path);
    }
}
