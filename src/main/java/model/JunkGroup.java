package model;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.junk.model.JunkGroupModel;

/** One row of a junk category, with its child rows (the paths of an app's cache). */
public class JunkGroup {
    public final JunkCategory parent;
    public String title;
    public String summary;
    public String sizeText;
    public String packageName;
    public long size;
    public boolean checked;
    public int iconId;
    public int type;
    public JunkGroupModel junkModel;
    public AppJunkBean appJunk;
    public ProcessModel processModel;
    private int position;
    private final List<JunkChild> childList = new ArrayList<>();

    public JunkGroup(JunkCategory parent) {
        this.parent = parent;
    }

    public void addChild(JunkChild child) {
        childList.add(child);
    }

    public List<JunkChild> getChildList() {
        return childList;
    }

    /** Flips the row's check, and that of the junk it stands for. */
    public void toggle() {
        checked = !checked;
        if (junkModel != null) {
            for (BaseJunkBean bean : junkModel.getBeans()) {
                bean.setChecked(checked);
            }
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Rows with a kept place first, in that order; the rest by size, biggest first. */
    public static class GroupComparator implements Comparator<JunkGroup> {
        @Override
        public int compare(JunkGroup a, JunkGroup b) {
            if (a.position > 0 || b.position > 0) {
                if (a.position == 0) {
                    return 1;
                }
                if (b.position == 0) {
                    return -1;
                }
                return Integer.compare(a.position, b.position);
            }
            return Long.compare(b.size, a.size);
        }
    }
}
