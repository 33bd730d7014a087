package model;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.junk.model.JunkGroupModel;
import app.ui.SizeFormatter;

/** One row of a junk category, with its child rows (the paths of an app's cache). */
public class JunkGroup {
    public final JunkCategory parent;
    public String title;
    public String summary;
    public String sizeText;
    public String packageName;
    public long size;
    public boolean checked;
    /** Some of the row's paths ticked, not all. */
    public boolean half;
    /** The row's paths are shown under it. */
    public boolean expanded;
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

    /** Flips the row's tick (a half-ticked row whose half was cleared becomes ticked). */
    public void flipChecked() {
        checked = !checked;
    }

    /** Gives the row's tick to its paths and lets the category work out its own. */
    public void commit() {
        for (JunkChild child : childList) {
            child.checked = checked;
        }
        half = false;
        if (parent != null) {
            parent.refresh();
        }
    }

    /** After a path's tick changed: the row is ticked when all paths are, half when some are. */
    public void refreshChecked() {
        int ticked = 0;
        for (JunkChild child : childList) {
            if (child.checked) {
                ticked++;
            }
        }
        checked = ticked > 0 && ticked == childList.size();
        half = ticked > 0 && !checked;
        if (parent != null) {
            parent.refresh();
        }
    }

    /** The size of the row's paths that are ticked (true) or not (false). */
    public long getHalfSize(boolean ticked) {
        long total = 0;
        for (JunkChild child : childList) {
            if (child.checked == ticked) {
                total += child.size;
            }
        }
        return total;
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    /**
     * Ticks the row and its beans; true when the beans' tick changed, so the screen counts the
     * size once.
     */
    public boolean setChecked(boolean check) {
        checked = check;
        boolean changed = false;
        if (junkModel != null) {
            for (BaseJunkBean bean : junkModel.getBeans()) {
                if (bean.isChecked() != check) {
                    bean.setChecked(check);
                    changed = true;
                }
            }
            // a running app's row has no beans: its tick is the row's own
            if (junkModel.getProcessModel() != null && junkModel.isSelected() != check) {
                junkModel.setSelected(check);
                changed = true;
            }
        }
        return changed;
    }

    /** The row is handed to the engine to clean and takes no more changes. */
    public boolean isLocked() {
        return junkModel != null && junkModel.isLocked();
    }

    /** Every path of the row has reported its result. */
    public boolean isFinished() {
        for (JunkChild child : childList) {
            if (!child.success) {
                return false;
            }
        }
        return !childList.isEmpty();
    }

    public boolean isSingle() {
        return childList.size() == 1;
    }

    public void updateSize() {
        sizeText = SizeFormatter.formatSize(size);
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
