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

    /** Sums the size of the rows. */
    public void refresh() {
        long total = 0;
        for (JunkGroup group : groupList) {
            total += group.size;
        }
        size = total;
    }
}
