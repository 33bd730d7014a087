package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import appcontext.AppContextHolder;

/**
 * The storage roots a scan walks: the primary shared storage and each mounted secondary volume
 * (the part of an app-specific external dir before "/Android/").
 */
public class ScanRootProvider {

    public ArrayList<String> getRootPaths() {
        ArrayList<String> roots = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        if (primary != null) {
            roots.add(primary.getAbsolutePath());
        }
        Context context = AppContextHolder.getContext();
        if (context != null) {
            File[] dirs = context.getExternalFilesDirs(null);
            if (dirs != null) {
                for (File dir : dirs) {
                    if (dir == null) {
                        continue;
                    }
                    String path = dir.getAbsolutePath();
                    int index = path.indexOf("/Android/");
                    if (index > 0) {
                        path = path.substring(0, index);
                    }
                    if (!roots.contains(path)) {
                        roots.add(path);
                    }
                }
            }
        }
        return roots;
    }
}
