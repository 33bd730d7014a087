/*
 * Declares the Java side of a native scan: five static native overloads named a and b that differ
 * in which inputs they take, such as a path, a scan mode, a ProgressCtrl, a long array, string
 * lists, ScanOptions, listeners and flags. The only Java logic is storagePath, read once from the
 * external storage root when the class initializes.
 */
package com.ralrobex.natv;

import android.os.Environment;

import com.ralrobex.spaceplus.junk.engine.ProgressCtrl;

import java.util.List;

// The scan methods are implemented in native code
public class JunkScanner {
    public static native boolean a(String path, int mode, ProgressCtrl progressCtrl, List<String> paths, List<String> results);

    public static native void b(String path, ProgressCtrl progressCtrl, long[] sizes, ScanOptions options, ScanListener listener, boolean enabled, List<String> paths);

    public static native void a(String path, int mode, ProgressCtrl progressCtrl, long[] sizes, List<String> paths);

    public static native void b(String path, int mode, ProgressCtrl progressCtrl, long[] sizes, List<String> paths, ScanOptions options, ScanListener listener, boolean enabled, int option, long value, ScanProgressListener progressListener);

    public static native void b(String path, int mode, ProgressCtrl progressCtrl, long[] sizes, List<String> paths, ScanOptions options, boolean enabled, List<String> extraPaths);

    private static String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static interface ScanProgressListener {
    }
}
