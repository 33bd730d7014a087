/*
 * Finds files of at least 10 MB with a known audio, video, image, document, archive or APK
 * extension under a set of scan roots, and reports them to the listener. execute sets pause flag
 * 4, starts a ResultCollector thread, and walks every root on the calling thread, pushing beans
 * into foundFiles. It then clears the flag and joins the collector. The collector waits while any
 * pause flag is set, then drains the queue and drops beans under an ignored or excluded path
 * prefix. On exit it reports each kept bean and empties both path sets and the queue, so
 * ignoreBean and excludeBean must be called before each execute.
 */
package junk.scan;

import android.text.TextUtils;
import android.util.Log;

import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;
import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import appcontext.AppContextHolder;
import app.ui.PathNormalizer;
import app.ui.PathPrefixes;
import cache.DirCache;
import files.DirectoryListings;
import junk.base.ProgressListener;
import junk.base.ScanTaskContract;
import junk.base.ScanTaskResult;
import app.storage.ScanRootProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;

public class BigFileScanTask extends ScanTaskContract.BaseScanTask {
    /**
     * Starts at -1 and is only read back by getMode; the scan itself never consults it.
     */
    private int mode;
    /**
     * Bit set; while any bit is nonzero the collector sleeps instead of draining, and execute uses
     * bit 4 to hold it until the directory walk is over.
     */
    private int pauseFlags;
    private ProgressListener callback;
    /**
     * Filled by the scanning thread and drained by ResultCollector on its own thread, which is why
     * a concurrent queue is used.
     */
    private LinkedBlockingQueue<MultiPathJunkBean> foundFiles ;
    /**
     * Static, so the root list is fetched from ScanRootProvider on the first scan and then reused
     * by every instance.
     */
    private static List<String> scanRoots;
    /**
     * Normalized paths used as prefixes: a found file is dropped if its normalized path starts
     * with the prefix of any entry. The collector empties this set at the end of each run.
     */
    private HashSet<String> ignoredPaths;
    private HashSet<String> excludedPaths;//排除的bean信息
    /**
     * Roots are scanned at depth 0 and recursion stops at depth 4, so files in a root and up to
     * three nested subdirectory levels below it are checked.
     */
    private int maxDepth;
    /**
     * Built lazily by initExtensionTypes; maps an extension to the file-type code stored on each
     * bean.
     */
    private TreeMap<String,Integer> extensionTypes;
    private String[] archiveExts;
    private String[] audioExts;
    private String[] imageExts;
    private String[] videoExts;
    private String[] documentExts;
    private String[] apkExts;

    public BigFileScanTask() {
        this.mode = -1;
        this.pauseFlags = 0;
        this.callback = null;
        this.foundFiles = new LinkedBlockingQueue<MultiPathJunkBean>();
        this.ignoredPaths = new HashSet<>();
        this.excludedPaths = new HashSet<>();
        this.maxDepth = 4;
        this.archiveExts = new String[]{"zip", "rar", "7z", "tar", "ace", "cbr", "iso"};
        this.audioExts = new String[]{"mp3", "3gp", "m4a", "wav", "flac", "aiff", "ape"};
        this.imageExts = new String[]{"jpg", "jpeg", "gif", "png", "bmp", "wbmp"};
        this.videoExts = new String[]{"avi", "flv", "mp4", "wmv", "mpeg", "m4v", "3gpp"};
        this.documentExts = new String[]{"txt", "log", "doc", "ppt", "pdf", "chm", "docx", "xlsx", "pptx"};
        this.apkExts = new String[]{"apk"};
        AppContextHolder.get();
    }

    /**
     * Uses the DirectoryListings listing of one directory: each file name goes through isBigFile
     * and a match becomes a queued BIGFILE bean. Each non-empty subdirectory name is then scanned
     * at depth + 1. A null listing ends this branch silently.
     */
    private void scanDirectory(final String fromDirectory, final int depth) {
        if (TextUtils.isEmpty(fromDirectory)) {
            return;
        }
        if (depth < this.maxDepth) {
            final int n = depth + 1;
            DirCache.DirListing dirCache = DirectoryListings.load(fromDirectory);
            if (dirCache == null) {
                return;
            }
            final Iterable fileNames = dirCache.getFileNames();
            if (fileNames != null) {
                for (final String path : (Iterable<String>) fileNames) {
                    final File file = new File(fromDirectory + File.separator + path);
                    // One-slot out-parameter: isBigFile writes the type code into slot 0, and it
                    // stays 0 when nothing matches.
                    final Integer[] array = {0};
                    if (this.isBigFile(file, array)) {
                        final MultiPathJunkBean junkBean = new MultiPathJunkBean(JunkRequest.EM_JUNK_DATA_TYPE.BIGFILE);
                        junkBean.setTitle(path);
                        junkBean.setChecked(false);
                        junkBean.setPath(file.getPath());
                        junkBean.setSize(file.length());
                        junkBean.setFileName(path);
                        junkBean.setChecked(false);
                        junkBean.setCategory(3);
                        junkBean.setFileType(this.unboxOrZero(array[0]));
                        this.foundFiles.offer(junkBean);
                    }
                }
            }
            final Iterable dirNames = dirCache.getDirNames();
            if (dirNames != null) {
                for (final String s2 : (Iterable<String>) dirNames) {
                    if (!TextUtils.isEmpty(s2)) {
                        this.scanDirectory(fromDirectory + File.separator + s2, n);
                    }
                }
            }
            // Released only after the recursion into the subdirectories returns, so each parent
            // listing stays held while its children are scanned.
            dirCache.release();
        }
    }

    private int unboxOrZero(final Integer n) {
        if (n != null) {
            return n;
        }
        return 0;
    }

    private void putExtensions(final String[] array, final int n) {
        if (array == null) {
            return;
        }
        for (int length = array.length, i = 0; i < length; ++i) {
            this.extensionTypes.put(array[i], n);
        }
    }

    /**
     * Rejects null, missing and directory entries and anything under the size limit, then looks up
     * the text after the last '.' (char code 46). Example: a 20 MB "/sdcard/Movies/a.MP4" gives
     * "MP4" → "mp4" → 4, which is stored in array[0], and the method returns true. A dot at index
     * 0 or no dot at all leaves the extension null, which returns false.
     */
    private boolean isBigFile(final File file, final Integer[] array) {
        if (file == null) {
            return false;
        }
        if (!file.exists() || file.isDirectory()) {
            return false;
        }
        // 小于10MB的文件不算大文件
        if (file.length() < 10485760L) {
            return false;
        }
        final String path = file.getPath();
        final int lastIndex = path.lastIndexOf(46);
        String substring = null;
        if (lastIndex > 0) {
            substring = path.substring(lastIndex + 1);
        }
        // Called for every candidate file, but the map is built only on the first call.
        this.initExtensionTypes();
        if (TextUtils.isEmpty(substring)) {
            return false;
        }
        final Integer n = this.extensionTypes.get(substring.toLowerCase());
        // A code of 0 counts as no type, although none of the lists maps to 0.
        if (n != null && n != 0) {
            if (array != null && array.length > 0) {
                array[0] = n;
            }
            return true;
        }
        return false;
    }

    /**
     * Synchronized so the map is built once; later calls return at the null check. The map
     * compares keys case-insensitively. Codes: archive 1, audio 2, image 3, video 4, document 5,
     * apk 7.
     */
    private synchronized void initExtensionTypes() {
        if (this.extensionTypes != null) {
            return;
        }
        this.extensionTypes = new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER);
        this.putExtensions(this.audioExts, 2);
        this.putExtensions(this.videoExts, 4);
        this.putExtensions(this.imageExts, 3);
        this.putExtensions(this.documentExts, 5);
        this.putExtensions(this.archiveExts, 1);
        this.putExtensions(this.apkExts, 7);
    }

    /**
     * Cancellation is checked before each non-empty root, not inside a root's walk. An exception
     * from one root's walk is swallowed, and scanning moves on to the next root.
     */
    private void scanAllRoots(final ScanTaskResult scanTaskResult) {
        if (scanRoots == null) {
            scanRoots = new ScanRootProvider().getRootPaths();
        }
        for (int size = scanRoots.size(), i = 0; i < size; ++i) {
            final String s = scanRoots.get(i);
            if (!TextUtils.isEmpty(s)) {
                if (this.isCancelled(scanTaskResult)) {
                    return;
                }
                try {
                    this.scanDirectory(s, 0);
                } catch (Exception ex) {
                }
            }
        }
    }







    public void setCallback(final ProgressListener callback) {
        this.callback = callback;
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }

    public void addPauseFlags(final int n) {
        this.pauseFlags |= n;
    }

    /**
     * Runs only when the result is null or not yet stopped, and returns true either way. After the
     * collector finishes, it sends onProgress(2, status, 0, null), where status is 1 when the
     * result's status is 2 and 0 otherwise.
     */
    @Override
    public boolean execute(final ScanTaskResult scanTaskResult) {
        if (scanTaskResult == null || !scanTaskResult.isStopped()) {
            // Set before the collector starts; otherwise it could see an empty queue at once and
            // return before any file was found.
            this.addPauseFlags(4);
            final Thread thread = new ResultCollector(scanTaskResult);
            thread.start();
            this.scanAllRoots(scanTaskResult);
            // Clearing the bit lets the collector drain what is left and stop once the queue is
            // empty.
            this.clearPauseFlags(4);
            try {
                thread.join();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (this.listener != null) {
                    int status = (scanTaskResult != null && 2 == scanTaskResult.getStatus()) ? 1 : 0;
                    this.listener.onProgress(2, status, 0, null);
                }
            }
        }
        return true;
    }

    /**
     * The normalized path is used as a prefix, so excluding a directory drops every file found
     * beneath it in the next run.
     */
    public void excludeBean(final MultiPathJunkBean p) {
        if (p == null) {
            return;
        }
        String s = p.getPath();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        s = PathNormalizer.normalize(s);
        this.excludedPaths.add(s);

    }

    public void clearPauseFlags(final int n) {
        this.pauseFlags &= ~n;
    }

    public int getMode() {
        return this.mode;
    }

    public boolean isCancelled(final ScanTaskResult scanTaskResult) {
        return scanTaskResult != null && scanTaskResult.isStopped();
    }

    public void release() {
    }

    /**
     * Takes the path from a MultiPathJunkBean or an AppJunkBean; any other type gives an empty
     * path and is skipped. The debug log is written on every call, even for null.
     */
    public void ignoreBean(final BaseJunkBean p) {
        Log.d("TAG","发现大文件");
        if (p == null) {
            return;
        }
        String path = null;
        if (p instanceof MultiPathJunkBean) {
            path = ((MultiPathJunkBean) p).getPath();
        } else if (p instanceof AppJunkBean) {
            path = ((AppJunkBean) p).getPath();
        } else {
            path = "";
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        path = PathNormalizer.normalize(path);
        this.ignoredPaths.add(path);
    }

    @Override
    public String getTaskName() {
        return "BigFileScanTask";
    }

    private class ResultCollector extends Thread {
        private final ScanTaskResult controller;
        private List<MultiPathJunkBean> collected;

        public ResultCollector(final ScanTaskResult scanTaskResult) {
            this.collected = new ArrayList<>();
            this.controller = scanTaskResult;
        }

        /**
         * Normalizes the path, then returns true if it starts with PathPrefixes.toPrefix of any
         * non-empty entry. A null or empty set gives false.
         */
        private boolean isIgnored(final HashSet<String> set, String path) {
            if (!TextUtils.isEmpty(path)) {
                path = PathNormalizer.normalize(path);
            }
            if ((set == null) || (set.size() <= 0)) {
                return false;
            }
            for (final String s : set) {
                if (!TextUtils.isEmpty(s)) {
                    if (path.startsWith(PathPrefixes.toPrefix(s))) {
                        return true;
                    }
                    continue;
                }
            }
            return false;
        }

        @Override
        public void run() {

                try {
                    while (true) {
                        if (this.controller != null && this.controller.isStopped()) {
                            return;
                        }
                        if (BigFileScanTask.this.pauseFlags != 0) {
                            try {
                                // Polls every 128 ms until the scanning thread clears the pause
                                // bits.
                                Thread.sleep(128L);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // With no pause bit set the walk is over, so an empty queue means
                            // every found file has been handled.
                            if (BigFileScanTask.this.foundFiles.size() == 0) {
                                return;
                            }
                            final MultiPathJunkBean bean = BigFileScanTask.this.foundFiles.poll();
                            if (bean != null) {
                                String s = bean.getPath();
                                if (!TextUtils.isEmpty(s) && !this.isIgnored(BigFileScanTask.this.ignoredPaths, s)) {
                                    if (!this.isIgnored(BigFileScanTask.this.excludedPaths, s)) {
                                        this.collected.add(bean);
                                    }
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                } finally {
                    // Reached both when the queue drains and when the result is stopped, so a
                    // stopped run still reports the beans collected so far. Each one is sent as
                    // onProgress(64, 0, 0, bean) followed by onProgress(16, 3, 0, bean).
                    if (BigFileScanTask.this.listener != null) {
                        for (final MultiPathJunkBean multiPathJunkBean2 : this.collected) {
                            BigFileScanTask.this.listener.onProgress(64, 0, 0, multiPathJunkBean2);
                            BigFileScanTask.this.listener.onProgress(16, 3, 0, multiPathJunkBean2);
                        }
                    }
                    // Emptying the shared sets makes ignore and exclude entries last for a single
                    // run only.
                    BigFileScanTask.this.ignoredPaths.clear();
                    BigFileScanTask.this.excludedPaths.clear();
                    this.collected.clear();
                    BigFileScanTask.this.foundFiles.clear();
                }


        }
    }
}
