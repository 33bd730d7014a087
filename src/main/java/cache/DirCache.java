package cache;

import java.io.File;
import java.util.ArrayList;

/** A listing of one folder, its names split into files and sub-folders. */
public class DirCache {

    /** Names of a listing, in the order the folder gave them. */
    public static class NameList extends ArrayList<String> {
        public void release() {
            clear();
        }
    }

    public static class DirListing {
        private final NameList fileNames = new NameList();
        private final NameList dirNames = new NameList();

        public DirListing(File[] children) {
            for (File child : children) {
                (child.isDirectory() ? dirNames : fileNames).add(child.getName());
            }
        }

        public NameList getFileNames() {
            return fileNames;
        }

        public NameList getDirNames() {
            return dirNames;
        }

        /** Sub-folders first, then files. */
        public NameList getNameList() {
            NameList names = new NameList();
            names.addAll(dirNames);
            names.addAll(fileNames);
            return names;
        }

        public void release() {
            fileNames.clear();
            dirNames.clear();
        }
    }
}
