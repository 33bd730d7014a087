package model;

import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;

import app.junk.model.JunkGroupModel;

/** One path under a junk row; children sort by size, biggest first. */
public class JunkChild implements Comparable<JunkChild> {
    public final JunkGroup parent;
    public String name;
    public String description;
    public String info;
    public String sizeText;
    public String packageName;
    public long size;
    public boolean checked;
    /** The path's result has been reported. */
    public boolean success;
    public int type;
    public JunkGroupModel junkModel;
    public AppJunkBean appJunk;

    public JunkChild(JunkGroup parent) {
        this.parent = parent;
    }

    /** Flips the path's check, and that of its cache entry. */
    public void toggle() {
        checked = !checked;
        if (appJunk != null) {
            appJunk.setChecked(checked);
        }
    }

    public void setChecked(boolean check) {
        checked = check;
        if (appJunk != null) {
            appJunk.setChecked(check);
        }
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int compareTo(JunkChild other) {
        return Long.compare(other.size, size);
    }
}
