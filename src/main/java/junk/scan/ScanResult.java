package junk.scan;

import java.util.List;

/** What one item of a scan holds when it is cleaned. */
public class ScanResult {

    /** The paths of an item, the files and folders in them, their size and a note. */
    public static class Entry {
        public List<String> paths;
        public int fileCount;
        public int dirCount;
        public int extraCount;
        public long totalSize;
        public String note;
    }
}
