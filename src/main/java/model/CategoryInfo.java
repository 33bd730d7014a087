package model;

/** What a junk category shows before it is scanned: its title, name, icon and type. */
public class CategoryInfo {
    private final String title;
    private final String name;
    private final int icon;
    private final int type;

    public CategoryInfo(String title, String name, int icon, int type) {
        this.title = title;
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
