/*
 * Base class for feed sections. Each section has a fixed int type and data supplied by the
 * subclass, and compareTo orders sections by type, so RecommendSection (1) sorts before
 * RecentSection (2).
 */
package gamezone.home;

public abstract class SectionItem implements Comparable<SectionItem> {

    private int type;

    public SectionItem(int type) {
        this.type = type;
    }

    @Override
    public int compareTo(SectionItem o) {
        return CompareUtil.compare(type, o.type);
    }

    public int getType() {
        return type;
    }

    public abstract Object getData();
}
