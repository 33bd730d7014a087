/*
 * Lists a directory through DirectoryListings with a filter that keeps every entry, and returns
 * the listing's name list, or null when no listing comes back.
 */
package app.junk.filter;

import com.ralrobex.spaceplus.junk.engine.util.NameFilter;

import cache.DirCache;
import files.DirectoryListings;

public class NameFilterLookup {
    public static DirCache.NameList findEntry(String path) {
        DirCache.DirListing list = DirectoryListings.listDir(path, new AcceptAllFilter());
        if (list != null) {
            return list.getNameList();
        }
        return null;
    }

    /**
     * Returns true for any path, name and flag, so the listing drops nothing.
     */
    private static class AcceptAllFilter implements NameFilter {
        public AcceptAllFilter() {}

        @Override
        public boolean accept(String path, String name, boolean b) {
            return true;
        }
    }
}
