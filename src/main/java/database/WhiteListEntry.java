package database;

/** A row of the process whitelist: the app, its name and its mark (see ProcessFlags). */
public class WhiteListEntry {
    public int mark;
    public String pkgName;
    public String title;

    public WhiteListEntry() {
    }

    public WhiteListEntry(int mark, String pkgName, String title) {
        this.mark = mark;
        this.pkgName = pkgName;
        this.title = title;
    }

    public int getMark() {
        return mark;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getTitle() {
        return title;
    }
}
