package model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the junk list (system cache 4, app cache 0, leftovers 1, ad junk 2, APKs 3,
 * memory 5): its rows and their total size.
 */
public class JunkCategory {
    public String name;
    public String titleText;
    public String sizeText;
    public int type;
    public int iconRes;
    public long size;
    /** Card text and background of the deep-clean screen. */
    public String description;
    public Drawable backgroundDrawable;
    /** 0 while the card's scan has not reported, 1 once it has. */
    public int status;
    /** Every row ticked / some rows (or parts of rows) ticked. */
    public boolean checked;
    public boolean halfChecked;
    /** 0 scanning, 1 size known, 2 scanned (tickable), 3 scanned, not tickable. */
    public int scanState;
    private final List<JunkGroup> groupList = new ArrayList<>();

    public void addGroup(JunkGroup group) {
        groupList.add(group);
    }

    public List<JunkGroup> getGroupList() {
        return groupList;
    }

    /** Whether a fixed order of rows is kept for this category (none is). */
    public boolean hasPosition() {
        return false;
    }

    /** The fixed place of the row (1-based), 0 when it has none. */
    public int getPosition(JunkGroup group) {
        return 0;
    }

    public boolean hasChildren() {
        return !groupList.isEmpty();
    }

    public boolean isSelected() {
        return checked;
    }

    /**
     * Ticks every row and path (all when some or none were ticked), or unticks them all when all
     * were. Only the shown states change: the screen ticks the rows' beans and counts the sizes.
     */
    public void toggleSelection() {
        boolean check = !checked;
        for (JunkGroup group : groupList) {
            group.checked = check;
            group.half = false;
            for (JunkChild child : group.getChildList()) {
                child.checked = check;
            }
        }
        checked = check;
        halfChecked = false;
    }

    /** Sums the size of the rows and works out the ticked state from theirs. */
    public void refresh() {
        long total = 0;
        int ticked = 0;
        boolean partly = false;
        for (JunkGroup group : groupList) {
            total += group.size;
            if (group.checked) {
                ticked++;
            } else if (group.half) {
                partly = true;
            }
        }
        size = total;
        checked = ticked > 0 && ticked == groupList.size();
        halfChecked = !checked && (ticked > 0 || partly);
    }
}
