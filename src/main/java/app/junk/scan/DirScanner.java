/*
 * Turns scan records into paths of candidate directories under a storage root. collectDirNames
 * takes entries with status 0: for type 3 it resolves one path per package name through the
 * PathProvider, and for type 5 it lists subdirectories of named folders under the entry's
 * directory as paths relative to the root. Paths are gathered in a TreeSet, so they come back
 * sorted and without duplicates, or as null when none are found. createDirNode and queryDirData
 * build a record for one directory name from package names that BlobText derives with the given
 * digest.
 */
package app.junk.scan;

import android.text.TextUtils;

import com.ralrobex.spaceplus.junk.engine.util.NameFilter;
import com.ralrobex.spaceplus.util.EnableCacheListDir;

import app.http.ScanRecords;
import app.ui.PathNormalizer;
import app.ui.ThreadLocalBuilder;
import app.util.DebugFlag;

import storage.PathProvider;

import query.DirQueryData;

import logging.Logger;

import blob.BlobText;

import cache.DirCache;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

/**
 * 搜索文件夹和数据
 */
public class DirScanner {
    private static final String TAG = "a";
    /**
     * Supplies the StringBuilder that scanSubdirs reuses, and each use resets its length before
     * building a path.
     */
    static ThreadLocalBuilder builderPool = new ThreadLocalBuilder();

    /**
     * When accept returns true, the path is dropped from the results (see isFiltered).
     */
    public interface PathFilter {
        boolean accept(String pathName);
    }

    public static ScanRecords.ScanEntry createDirNode(MessageDigest dg, String name, String rootDir) {
        // Without a digest no entry is built. Otherwise the detail starts empty and path holds the
        // root directory passed in.
        if (dg == null) return null;
        ScanRecords.ScanEntry entry = new ScanRecords.ScanEntry();
        DirQueryData dirQueryData = queryDirData(dg, name);
        entry.detail = new ScanRecords.ScanDetail();
        entry.path = rootDir;
        entry.dirQueryData = dirQueryData;
        entry.name = name;
        return entry;
    }

    public static DirQueryData queryDirData(MessageDigest dg, String name) {
        DirQueryData dirQueryData = new DirQueryData();
        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "getDirQueryInnerData dirname = " + name);
        }
        final String[] pkgs = BlobText.getPackageNames(dg, name);
        dirQueryData.name = name;
        // If no package names come back, only name is set, and hash and joinedNames keep their
        // defaults.
        if (pkgs != null) {
            // With one package, hash and joinedNames both equal that name. With several, the hash
            // comes from getDirHash and the names are joined with '+', so "a.b" and "c.d" give
            // "a.b+c.d".
            if (pkgs.length == 1) {
                dirQueryData.joinedNames = dirQueryData.hash = pkgs[0];
            } else {
                dirQueryData.hash = BlobText.getDirHash(dg, name);
                // joined package names
                StringBuilder sb = new StringBuilder();
                boolean firstName = true;
                for (String pkgName : pkgs) {
                    if (firstName) {
                        firstName = false;
                    } else {
                        sb.append('+');
                    }
                    sb.append(pkgName);
                }
                dirQueryData.joinedNames = sb.toString();
            }
        }
        return dirQueryData;
    }

    private static void scanDirectory(File topDir, int rootLen, PassThroughNameFilter passThroughNameFilter, TreeSet<String> excludeFiles, Collection<String> result, PathFilter pathFilter) {
        DirCache.DirListing dirListing = EnableCacheListDir.listDir(topDir.getPath(), passThroughNameFilter);
        // When there is no listing, nothing is added and nothing is released.
        if (dirListing == null) return;
        DirCache.NameList list = dirListing.getNames();
        if (list != null) {
            int n = list.size();
            for (int i = 0; i < n; i++) {
                String name = list.get(i);
                // Exclusion compares the normalized form of each name, and the callers here pass
                // null.
                if (excludeFiles != null && excludeFiles.contains(PathNormalizer.normalize(name))) {
                    // skip excluded names
                    continue;
                }

                File file = new File(topDir, name);
                // rootLen includes the separator. For root "/root" it is 6, so "/root/a/b" becomes
                // "a/b".
                String localPathName = file.getPath().substring(rootLen);
                if (isFiltered(localPathName, pathFilter)) continue;

                result.add(localPathName);
            }
            // The name list and the listing are both released once all names are read.
            list.release();
        }
        dirListing.release();
    }

    public static class PassThroughNameFilter implements NameFilter {
        @Override
        public boolean accept(String filename, String parentDir, boolean isDir) {
            // Only entries flagged as directories are accepted.
            return isDir;
        }
    }

    /**
     * 收集类型3和类型5的扫描结果路径
     */
    public static Collection<String> collectDirNames(Collection<ScanRecords.ScanEntry> scanEntries, PathProvider pathProvider, PathFilter pathFilter) {
        String rootDir = pathProvider.getRootPath();
        // The +1 skips the separator after the root, so relative paths have no leading separator.
        int rootNameLen = rootDir.length() + 1;
        TreeSet<String> result = new TreeSet<String>();
        for (ScanRecords.ScanEntry entry : scanEntries) {
            // 只处理状态为0的项
            if (entry.status != 0) continue;

            ScanRecords.ScanDetail detail = entry.detail;
            // All types other than 3 and 5 are skipped.
            if (detail.type != 3 && detail.type != 5) {
                continue;
            }

            if (detail.type == 3) {
                addMatchedPaths(pathProvider, entry.name, detail.names, result);
            } else if (detail.type == 5) {
                // scan dir
                String fullPath = rootDir + File.separator + entry.name;
                scanSubdirs(rootDir, rootNameLen, fullPath, entry.detail.names, result, pathFilter);
            }
        }
        Collection<String> ret = null;
        // Returns null rather than an empty list when nothing matched, so callers must check for
        // null.
        if (!result.isEmpty()) {
            ret = new ArrayList<String>(result.size());
            ret.addAll(result);

        }
        return ret;
    }

    private static boolean scanSubdirs(String rootDir, int rootNameLen, String dirName, Collection<String> fileNames, Collection<String> result, PathFilter pathFilter) {
        // Returns false with nothing added when no names are given. collectDirNames ignores the
        // result.
        if (fileNames == null || fileNames.isEmpty()) return false;
        boolean hasDotDir = false;
        TreeSet<String> subdirs = null;
        for (String fileName : fileNames) {
            // Listing "." scans dirName itself as well as the named folders. For example, {".",
            // "cache"} lists subdirectories of dirName and of dirName/cache.
            if (fileName.compareTo(".") == 0) {
                hasDotDir = true;
                continue;
            }
            // The TreeSet sorts the folder names and drops duplicates before scanning.
            if (subdirs == null) subdirs = new TreeSet<String>();
            subdirs.add(fileName);
        }
        PassThroughNameFilter passThroughNameFilter = new PassThroughNameFilter();

        if (hasDotDir) {
            scanDirectory(new File(dirName), rootNameLen, passThroughNameFilter, null, result, pathFilter);
        }

        if (subdirs != null) {
            StringBuilder sb = builderPool.get();
            for (String name : subdirs) {
                sb.setLength(0);
                sb.append(dirName);
                sb.append(File.separator);
                sb.append(name);
                String path = sb.toString();
                scanDirectory(new File(path), rootNameLen, passThroughNameFilter, null, result, pathFilter);
            }
        }
        return true;
    }

    private static boolean addMatchedPaths(PathProvider pathProvider, String dirName, Collection<String> pkgnames, Collection<String> result) {
        if (pkgnames == null || pkgnames.isEmpty()) return false;

        for (String pkg : pkgnames) {
            String path = pathProvider.resolvePath(dirName, pkg);
            // Packages whose path resolves to null or empty add nothing.
            if (TextUtils.isEmpty(path)) continue;

            result.add(path);
        }

        return true;
    }

    /**
     * 是否被过滤
     *
     * @param path
     * @return 过滤器接受该路径时返回true,没有过滤器时返回false
     */
    private static boolean isFiltered(String path, PathFilter pathFilter) {
        // With no filter, nothing is dropped.
        if (pathFilter == null) {
            return false;
        }
        return pathFilter.accept(path);
    }

}
