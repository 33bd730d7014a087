package app.junk.model;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.engine.bean.APKModel;
import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One scan result row as the engine reports it. Types: 1 system cache, 2 app cache (one app,
 * its paths in the app-junk list), 3 leftovers of an uninstalled app, 4 temp files, 6 ad junk,
 * 7 APK file, 12 running app (its process model), 34 log files.
 */
public class JunkGroupModel {
    public static final int TYPE_SYS_CACHE = 1;
    public static final int TYPE_APP_CACHE = 2;
    public static final int TYPE_RESIDUAL = 3;
    public static final int TYPE_TEMP = 4;
    public static final int TYPE_AD = 6;
    public static final int TYPE_APK = 7;
    public static final int TYPE_PROCESS = 12;

    private int type;
    private int childCount;
    private boolean selected;
    /** Handed to the engine by the user's own clean of this row. */
    private boolean locked;
    private int state;
    private AppJunkBean appJunk;
    private List<AppJunkBean> appJunkList = new ArrayList<>();
    private MultiPathJunkBean multiPathJunk;
    private APKModel apkModel;
    private ProcessModel processModel;

    public JunkGroupModel() {
    }

    public JunkGroupModel(int type) {
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getChildCount() {
        return childCount;
    }

    /** Takes the list itself: beans added to it later belong to this row too. */
    public void setBeans(List<AppJunkBean> beans) {
        this.appJunkList = beans;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public AppJunkBean getAppJunk() {
        return appJunk;
    }

    public void setAppJunk(AppJunkBean appJunk) {
        this.appJunk = appJunk;
    }

    public List<AppJunkBean> getAppJunkList() {
        return appJunkList;
    }

    public MultiPathJunkBean getMultiPathJunk() {
        return multiPathJunk;
    }

    public void setMultiPathJunk(MultiPathJunkBean multiPathJunk) {
        this.multiPathJunk = multiPathJunk;
    }

    public APKModel getApkModel() {
        return apkModel;
    }

    public void setApkModel(APKModel apkModel) {
        this.apkModel = apkModel;
    }

    public ProcessModel getProcessModel() {
        return processModel;
    }

    public void setProcessModel(ProcessModel processModel) {
        this.processModel = processModel;
    }

    /** The beans whose paths cleaning this row deletes. */
    public List<BaseJunkBean> getBeans() {
        List<BaseJunkBean> beans = new ArrayList<>();
        if (!appJunkList.isEmpty()) {
            beans.addAll(appJunkList);
        } else if (appJunk != null) {
            beans.add(appJunk);
        }
        if (multiPathJunk != null) {
            beans.add(multiPathJunk);
        }
        if (apkModel != null) {
            beans.add(apkModel);
        }
        return beans;
    }

    public long getSize() {
        long size = processModel != null ? processModel.getMemorySize() : 0;
        for (BaseJunkBean bean : getBeans()) {
            size += bean.getSize();
        }
        return size;
    }

    public boolean isChecked() {
        if (selected) {
            return true;
        }
        for (BaseJunkBean bean : getBeans()) {
            if (bean.isChecked()) {
                return true;
            }
        }
        return false;
    }
}
