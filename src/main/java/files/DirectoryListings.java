package files;

import java.io.File;

import cache.DirCache;
import com.ralrobex.spaceplus.junk.engine.util.NameFilter;

/** Lists folders for the scans. */
public class DirectoryListings {

    /** The folder's listing, null when it is not a readable folder. */
    public static DirCache.DirListing load(String dir) {
        File[] children = new File(dir).listFiles();
        return children == null ? null : new DirCache.DirListing(children);
    }

    /** The folder's entries the filter accepts (told the folder, the name and whether it is a folder). */
    public static DirCache.DirListing listDir(final String dir, final NameFilter filter) {
        File[] children = new File(dir).listFiles(new java.io.FileFilter() {
            @Override
            public boolean accept(File file) {
                return filter == null || filter.accept(dir, file.getName(), file.isDirectory());
            }
        });
        return children == null ? null : new DirCache.DirListing(children);
    }
}
