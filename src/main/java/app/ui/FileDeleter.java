/*
 * Deletes files and directory trees, reporting to an optional ScanListener whose getCount() value
 * is read as a bit set that picks which callbacks fire. delete walks a directory through
 * deleteDirectoryTree and removes only files, while deleteRecursively goes through deleteTree and
 * deleteDirectoryContents, which also remove subdirectories once emptied. Every file passes
 * through deleteSingleFile, which applies an age filter in days, tries File.delete, then a
 * content-resolver deleter and, where allowed, a root helper. Walks stop at 128 levels, listings
 * from DirectoryListings must be released, and currentFile holds the directory being walked until
 * the walk ends.
 */
package app.ui;

import android.content.Context;

import app.db.ConfigStore;
import app.db.DefaultConfigValue;
import app.junk.filedelete.ScanListener;
import appcontext.AppContextHolder;
import cache.DirCache.DirListing;
import cache.DirCache.NameList;
import files.DirectoryListings;

import java.io.File;

public class FileDeleter {

    /**
     * Bits tested against callback.getCount(): 0x01 fires onProgress per directory entered, 0x02
     * onStart and 0x04 onSizeChanged before each file deletion, 0x08 lets shouldSkip decide
     * whether a file is deleted, and 0x20 fires onItemDeleted after each attempt.
     */
    private final static int MASK_SINGLE_FILE_DELETION = 0x01;

    private static final int MASK_BEGIN_DELETING = 0x02;

    private static final int MASK_SIZE_CHANGED = 0x04;

    private static final int MASK_SHOULD_SKIP = 0x08;

    private static final int MASK_DIR_DELETED = 0x20;


    /**
     * 删除文件，如果要删除的是文件夹，则删除文件夹下面所有的文件和子文件夹.
     */
    public static void delete(File f, ScanListener callback) {
        deleteWithAge(f, callback, 0);
    }

    public static void deleteWithAge(File f, ScanListener callback, int age) {
        boolean isSizeChanged = callback != null ? ((callback.getCount() & 0x40) == 0x40)
                : false;

        deleteFileOrDirectory(f, callback, true, age);


    }


    /**
     * Set as each directory is entered and reset to null in the finally of each top-level walk,
     * also when an Error ends it.
     */
    private static volatile File currentFile = null;

    private static void deleteFileOrDirectory(File f, ScanListener callback, boolean beSureWriteable, int age) {
        if (f == null) {
            return;
        }

        if (f.isFile()) {
            // A single file is deleted with age 0, so no age filter applies, and without the root
            // fallback.
            deleteSingleFile(f, callback, false, 0);

        }

        else {
            try {
                // 128 is the depth budget, so the start directory and up to 127 levels below it
                // are walked; an Error raised during the walk is caught and dropped.
                deleteDirectoryTree(f, callback, 128, age);
            } catch (Error e) {


            } finally {

                currentFile = null;
            }

        }
    }

    /**
     * 删除文件夹下面所有的文件和子文件夹.
     */
    @SuppressWarnings("unused")
    public static void deleteRecursively(File f, ScanListener callback) {
        deleteRecursivelyWithAge(f, callback, 0);
    }

    public static void deleteRecursivelyWithAge(File f, ScanListener callback, int age) {
        boolean isSizeChanged = callback != null ? ((callback.getCount() & 0x40) == 0x40)
                : false;

        // Flags deleteDir true, deleteRoot false, deleteFile true: files are deleted,
        // subdirectories emptied and removed, and the start directory itself is deleted afterwards
        // because deleteRoot is false.
        deleteTree(f, callback, true, false, true, age);
    }

    private static void deleteTree(File f, ScanListener callback, boolean deleteDir, boolean deleteRoot, boolean deleteFile, int age) {
        if (f == null) {
            return;
        }

        // With no callback, and unless the flags keep files while removing root and directories,
        // one direct attempt with the root fallback comes first and success ends the call;
        // File.delete on a directory only succeeds when it is empty.
        if (!(!deleteFile && deleteRoot && deleteDir) &&
                callback == null) {
            if (deleteSingleFile(f, null, true, 0)) {
                return;


            }

        }

        if (f.isFile()) {
            // Files go only when deleteFile is set, and no age filter applies here.
            if (deleteFile) {
                deleteSingleFile(f, callback, true, 0);

            }

        }

        else {
            try {
                // deleteSelf false keeps this directory for the step below, while its
                // subdirectories get true and are removed after their own contents.
                deleteDirectoryContents(f, false, callback, deleteFile, 128, age);
            } catch (Error e) {


            } finally {

                currentFile = null;
            }
            // True unless both deleteRoot and deleteDir are set; a directory that survives
            // File.delete gets one attempt through the content resolver.
            if (!deleteRoot || !deleteDir) {
                f.delete();
                if (f.exists()) {
                    try {
                        new ResolverFileDeleter(getContext().getContentResolver(), f).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
            if (callback != null) {
                // Reported for the start directory whether or not it was removed, with no mask
                // check.
                callback.onItemFound(f.getPath());
            }
        }
    }

    private static boolean deleteSingleFile(File f, ScanListener callback, boolean useRoot, int age) {
        if (callback != null) {
            // With bit 0x08 set, a file is deleted only when shouldSkip returns true for its path;
            // otherwise it stays and false is returned.
            if ((callback.getCount() & MASK_SHOULD_SKIP) == MASK_SHOULD_SKIP && !callback.shouldSkip(f.getPath())) {
                return false;
            }



            // Age is in days, and 0 or 0xFFFF turns the filter off. For age 3 the limit is 3 ×
            // 86,400,000 = 259,200,000 ms, so a file changed one day ago is kept and false
            // returned; 24L makes the product a long so it cannot overflow int.
            if (age > 0 && age != 0xFFFF && System.currentTimeMillis() - f.lastModified() < age * 24L * 3600 * 1000) {
                return false;
            }

            if ((callback.getCount() & MASK_BEGIN_DELETING) == MASK_BEGIN_DELETING) {
                callback.onStart(f.getPath());
            }

            if ((callback.getCount() & MASK_SIZE_CHANGED) == MASK_SIZE_CHANGED) {
                callback.onSizeChanged(f.length());
            }

        }

        else {
            // Same age rule when no callback is given.
            if (age > 0 && age != 0xFFFF && System.currentTimeMillis() - f.lastModified() < age * 24L * 3600 * 1000) {
                return false;


            }
        }

        boolean succeed = f.delete();

        // fall back to deleting through the content resolver
        if (!succeed) {
        	try {
                succeed = new ResolverFileDeleter(getContext().getContentResolver(), f).delete();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // Root deletion is tried only when the caller passed useRoot and RootHelper reports it is
        // available.
        if (useRoot && !succeed) {

            if (com.ralrobex.spaceplus.base.utils.root.RootHelper.getInstance().isAvailable()) {
                succeed = com.ralrobex.spaceplus.base.utils.root.RootHelper.getInstance().deleteFile(f.getPath());
            }


        }

        // Fires after any attempt that got this far, failed ones included; files stopped by the
        // skip or age checks returned earlier and are not reported.
        if (callback != null && (callback.getCount() & MASK_DIR_DELETED) == MASK_DIR_DELETED) {
            callback.onItemDeleted(f.getPath());
        }

        return succeed;
    }

    private static void deleteDirectoryTree(File f, ScanListener callback, int deepth, int age) {
        // Each level uses one unit of the budget, and a directory reached with 0 is not listed,
        // which bounds the recursion.
        if (deepth <= 0) {
            return;
        }
        --deepth;

        currentFile = f;

        DirListing dirListing = DirectoryListings.load(f.getPath());
        // A null listing means nothing under this directory is touched.
        if (dirListing == null) {
            return;
        }
        NameList subFileList = null;
        NameList subDirList = null;

        try {

            subFileList = dirListing.getFileNames();
            if (subFileList != null) {
                // Every file is checked against the requested age using its own mtime.
                for (String s : subFileList) {
                    File file = new File(PathPrefixes.appendSeparator(f.getPath()) + s);
                    // useRoot is false, so this walk never falls back to root deletion.
                    deleteSingleFile(file, callback, false, age);
                }

                // Released once the loop ends and nulled so the finally block does not release it
                // twice; the finally only handles lists left when an exception cuts the walk
                // short.
                subFileList.release();
                subFileList = null;
            }

            subDirList = dirListing.getDirNames();
            if (subDirList != null) {
                for (String s : subDirList) {
                    File dir = new File(PathPrefixes.appendSeparator(f.getPath()) + s);
                    // Subdirectories are walked but never removed on this path.
                    deleteDirectoryTree(dir, callback, deepth, age);
                }
            }
        } finally {
            if (subFileList != null) {
                subFileList.release();
                subFileList = null;
            }

            if (subDirList != null) {
                subDirList.release();
                subDirList = null;
            }

            // The listing itself is released last, after its name lists.
            dirListing.release();
            dirListing = null;
        }


    }

    private static void deleteDirectoryContents(File f, boolean deleteSelf, ScanListener callback, boolean deleteFile, int deepth, int age) {
        if (deepth <= 0) {
            return;
        }
        --deepth;

        currentFile = f;
        // onProgress fires once per directory entered when bit 0x01 is set.
        if (callback != null && (callback.getCount() & MASK_SINGLE_FILE_DELETION) == MASK_SINGLE_FILE_DELETION) {
            callback.onProgress(f.getPath());
        }

        DirListing dirListing = DirectoryListings.load(f.getPath());
        NameList subFileList = null;
        NameList subDirList = null;

        // With a null listing the contents are skipped, but deleteSelf may still try to remove the
        // directory.
        if (dirListing != null) {
            try {
                if (deleteFile) {
                    subFileList = dirListing.getFileNames();
                    if (subFileList != null) {
                        // Every file is checked against the requested age using its own mtime.
                        for (String s : subFileList) {
                            File file = new File(PathPrefixes.appendSeparator(f.getPath()) + s);
                            // Unlike deleteDirectoryTree, files here may fall back to root
                            // deletion.
                            deleteSingleFile(file, callback, true, age);
                        }

                        subFileList.release();
                        subFileList = null;
                    }
                }

                subDirList = dirListing.getDirNames();
                if (subDirList != null) {
                    for (String s : subDirList) {
                        File dir = new File(PathPrefixes.appendSeparator(f.getPath()) + s);
                        // Children pass deleteSelf true, so each subdirectory is removed after its
                        // own contents, deepest first.
                        deleteDirectoryContents(dir, true, callback, deleteFile, deepth, age);
                    }
                }
            } finally {
                if (subFileList != null) {
                    subFileList.release();
                    subFileList = null;
                }

                if (subDirList != null) {
                    subDirList.release();
                    subDirList = null;
                }

                dirListing.release();
                dirListing = null;

            }
        }

        if (deleteSelf) {
            // A directory still holding files, such as ones kept by the age filter, fails
            // File.delete and then gets one resolver attempt.
            f.delete();
            if (f.exists()) {
                try {
                    new ResolverFileDeleter(getContext().getContentResolver(), f).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private static Context appContext = null;

    public static Context getContext() {
        // Caches the application context on first use; a null result is fetched again on the next
        // call.
        if (appContext == null) {
            appContext = AppContextHolder.getContext();
        }
        return appContext;
    }

    /**
     * 查询配置值
     */
    public static String queryValue(String strKey, String defVal, int type, String ver) {

        // Passes straight to ConfigStore with no result holder.
        return ConfigStore.getInstance().query(strKey, defVal, type, ver, null);
    }

    /**
     * 根据 strKey 查询值；查询结果缺失时返回 ver，否则返回缺省配置值
     */
    public static String queryValueOrDefault(String strKey, String aDefVal, String aClass, int type, String ver) {
        ConfigStore.Lookup.Result queryValueResult = new ConfigStore.Lookup.Result();
        // query fills the holder; a non-null answer is returned as is, and otherwise isMissing on
        // the holder picks between ver and the value of a DefaultConfigValue built with null.
        String operation = ConfigStore.getInstance().query(strKey, aDefVal, type, null, queryValueResult);

        if (operation != null) {
            return operation;
        } else if (queryValueResult.isMissing()) {
            return ver;
        } else {
            return new DefaultConfigValue(null).getValue();
        }

    }

}
