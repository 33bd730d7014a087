package files;

import java.io.File;

import cache.DirCache;

/** Lists folders for the scans. */
public class DirectoryListings {

    /** The folder's listing, null when it is not a readable folder. */
    public static DirCache.DirListing load(String dir) {
        File[] children = new File(dir).listFiles();
        return children == null ? null : new DirCache.DirListing(children);
    }
}
