package model;

/** One file or folder of the cache-file browser; folders sort first, then by name. */
public class JunkFileItem implements Comparable<JunkFileItem> {
    public String name;
    public String path;
    public long lastModified;
    public boolean isDirectory;
    /** Bytes of a file. */
    public long size;
    /** Entries of a folder. */
    public int childCount;
    public boolean selected;

    @Override
    public int compareTo(JunkFileItem other) {
        if (isDirectory != other.isDirectory) {
            return isDirectory ? -1 : 1;
        }
        return name.compareToIgnoreCase(other.name);
    }
}
