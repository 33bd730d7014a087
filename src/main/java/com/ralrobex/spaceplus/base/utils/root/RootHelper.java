package com.ralrobex.spaceplus.base.utils.root;

import java.io.File;

/** Runs file commands as root through the device's su, where it has one. */
public class RootHelper {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};
    private static final RootHelper INSTANCE = new RootHelper();

    public static RootHelper getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        for (String path : SU_PATHS) {
            if (new File(path).canExecute()) {
                return true;
            }
        }
        return false;
    }

    /** Removes the path as root; true when su ran the removal successfully. */
    public boolean deleteFile(String path) {
        try {
            Process process = new ProcessBuilder("su", "-c", "rm -rf \"$0\"", path).start();
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
