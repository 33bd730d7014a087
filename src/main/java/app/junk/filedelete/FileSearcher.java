/*
 * Finds files or directories under a root directory using a slash-separated chain of regular
 * expressions, one expression per directory level. search splits the pattern and hands it to
 * searchRecursive. At each level, searchRecursive asks listEntries for the children accepted by
 * that level's PatternNameFilter, then recurses into each hit with the next expression. Every
 * level but the last matches directories; the last matches directories when retrieveFile is true
 * and files otherwise. An optional HitCounter adds up matches across all levels, and a cancel
 * signal stops further descent.
 */
package app.junk.filedelete;

import android.text.TextUtils;

import com.ralrobex.spaceplus.junk.engine.util.NameFilter;
import files.DirectoryListings;

import app.http.RouteData;
import app.ui.PathNormalizer;
import cache.DirCache;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileSearcher {
    public static final class HitCounter {
        public int count;
    }

    /**
     * Name filter for one level: it accepts an entry only when the entry's directory flag equals
     * matchFlag and its normalized name fully matches the compiled pattern.
     */
    private static class PatternNameFilter implements NameFilter {


        private Pattern pattern = null;
        private boolean matchFlag = true;

        /**
         * An empty pattern, or one that fails to compile, leaves pattern null, so the filter
         * rejects every entry and that branch of the search ends empty. When a PatternProvider is
         * given, it compiles the pattern instead of Pattern.compile.
         */
        public PatternNameFilter(String patternString, boolean matchFlag, PatternProvider provider) {
            if (!TextUtils.isEmpty(patternString)) {
                Pattern p;
                try {
                    if (provider != null)
                        p = provider.compile(patternString);
                    else
                        p = Pattern.compile(patternString);
                } catch (Exception e) {
                    p = null;
                }

                if (p != null) {
                    pattern = p;
                    this.matchFlag = matchFlag;
                }
            }
        }

        @Override
        public boolean accept(String traceId, String path, boolean isDirectory) {
            return matchName(traceId, path, pattern, isDirectory, matchFlag);
        }
    }

    /**
     * matches() requires the whole normalized name to match, not just a part of it, so an
     * expression must cover the full name.
     */
    private static boolean matchName(String traceId, String name, Pattern pattern, boolean isDirectory, boolean matchFlag) {
        if (isDirectory != matchFlag)
            return false;
        if (pattern == null)
            return false;
        name = PathNormalizer.normalize(name);
        Matcher matcher = pattern.matcher(name);
        if (matcher == null)
            return false;
        if (!matcher.matches())
            return false;
        return true;
    }


    private static boolean isCancelled(RouteData.CancelSignal cancelSignal) {
        return cancelSignal != null && cancelSignal.isCancelled();
    }

    /**
     * Copies either directory names or file names, chosen by listDirectory, out of the cached
     * listing into a fresh array, then releases the listing. Returns null when there is no
     * listing, no name list or no names.
     */
    private static String[] listEntries(File parent, NameFilter filter, boolean listDirectory) {
        String traceId = parent.getPath();
        DirCache.DirListing dir = DirectoryListings.listDir(traceId, filter);
        if (dir == null)
            return null;
        String[] ary = null;
        if (listDirectory) {
            DirCache.NameList nameList = dir.getDirNames();
            if (nameList != null) {
                int size = nameList.size();
                if (size > 0) {
                    ary = new String[size];
                    int i = 0;
                    for (String name : nameList) {
                        ary[i++] = name;
                    }
                }
                nameList.release();
            }
        } else {
            DirCache.NameList nameList = dir.getFileNames();
            if (nameList != null) {
                int size = nameList.size();
                if (size > 0) {
                    ary = new String[size];
                    int i = 0;
                    for (String name : nameList) {
                        ary[i++] = name;
                    }
                }
                nameList.release();
            }
        }
        dir.release();
        return ary;
    }

    private static ArrayList<File> searchRecursive(File dir, String[] namePatterns, int beginIndex, RouteData.CancelSignal cancelSignal, boolean retrieveFile, HitCounter hitCounter, PatternProvider patternProvider) {
        String[] entryNames = null;
        ArrayList<File> ret = null;

        final int maxIndex = namePatterns.length;

        // Example: pattern "cache/.*\\.tmp" with retrieveFile false gives two levels; level 0 gets
        // true and lists directories matching cache, and level 1 gets false and lists files
        // matching .*\.tmp.
        boolean isDirectory = beginIndex + 1 != maxIndex || retrieveFile;
        String pattern = namePatterns[beginIndex];
        NameFilter nameFilter = new PatternNameFilter(pattern, isDirectory, patternProvider);

        entryNames = listEntries(dir, nameFilter, isDirectory);
        if (entryNames == null || entryNames.length == 0) {
            return null;
        }

        // The count is taken at every level and before the cancel check, so intermediate
        // directories that lead to nothing still add to it.
        if (hitCounter != null)
            hitCounter.count += entryNames.length;

        // Cancellation is checked once per directory visited, after listing. A cancelled call
        // returns null, while its parent keeps the results already gathered from earlier siblings.
        if (isCancelled(cancelSignal)) {
            return null;
        }
        ret = new ArrayList<File>();
        if (namePatterns.length > beginIndex + 1) {
            for (String entryName : entryNames) {
                File file = new File(dir, entryName);
                ArrayList<File> filesFound = searchRecursive(file, namePatterns, beginIndex + 1, cancelSignal, retrieveFile, hitCounter, patternProvider);
                if (filesFound == null || filesFound.isEmpty())
                    continue;
                ret.addAll(filesFound);
            }
        } else {
            for (String entryName : entryNames) {
                File file = new File(dir, entryName);
                ret.add(file);
            }
        }
        // An empty result becomes null, so callers test for null rather than isEmpty.
        return ret.isEmpty() ? null : ret;
    }


    public static ArrayList<File> search(File fileDir, String namePattern, RouteData.CancelSignal cancelSignal, boolean retrieveFile, HitCounter hitCounter, PatternProvider patternProvider) {
        if (TextUtils.isEmpty(namePattern))
            return null;
        // split drops trailing empty strings, so "a/b/" acts like "a/b". "/" yields an empty array
        // and returns null, and a leading slash makes an empty first segment that matches nothing.
        String[] ary = namePattern.split("/");
        if (ary == null || ary.length < 1)
            return null;
        return searchRecursive(fileDir, ary, 0, cancelSignal, retrieveFile, hitCounter, patternProvider);
    }
}
