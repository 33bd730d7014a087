package cache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A listing of one folder, its names split into files and sub-folders. */
public class DirCache {

    public static class DirListing {
        private final List<String> fileNames = new ArrayList<>();
        private final List<String> dirNames = new ArrayList<>();

        public DirListing(File[] children) {
            for (File child : children) {
                (child.isDirectory() ? dirNames : fileNames).add(child.getName());
            }
        }

        public Iterable<String> getFileNames() {
            return fileNames;
        }

        public Iterable<String> getDirNames() {
            return dirNames;
        }

        public void release() {
            fileNames.clear();
            dirNames.clear();
        }
    }
}
