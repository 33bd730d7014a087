/*
 * Finds large writable files under the storage roots on a background thread, reporting each one to
 * a ScanListener as it is found and then the full list at the end. start resolves the roots and
 * runs scanRoot on each one. scanRoot calls walkFiles, a breadth-first walk whose FileFilter
 * limits directory depth and selects files by size and write access. A shared ScanState flag,
 * cleared by cancel or by normal completion, stops the walk, and a cancelled scan never calls
 * onFinished. Each scanner runs once.
 */
package app.junk.bigfile;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.storage.ScanRootProvider;

public class BigFileScanner {
    /**
     * Files shorter than this are rejected, so only files of at least 10485761 bytes, strictly
     * more than 10 MiB, are reported.
     */
    private final int minFileSize = 10 * 1024 * 1024 + 1;
    private final int maxDepth = 4;

    private boolean started = false;
    private volatile ScanState state = new ScanState();

    public BigFileScanner() {
    }

    /**
     * A directory that cannot be listed, is empty, or throws while being processed is skipped, and
     * the walk goes on with the rest of the queue. Only entries the filter accepts are seen here,
     * so rejected directories are never queued.
     */
    public static void walkFiles(File root, FileVisitor visitor, FileFilter filter, ScanState state) {
        //breadth-first traversal
        LinkedList<File> queue = new LinkedList<>();
        queue.add(root);
        while (!queue.isEmpty() && state.running) {
            try {
                File dir = queue.removeFirst();
                File[] files = dir.listFiles(filter);
                if (files == null || files.length == 0) {
                    continue;
                }
                for (File file : files) {
                    if (!state.running) {
                        break;
                    }
                    if (file.isDirectory()) {
                        queue.add(file);
                    } else if (file.isFile()) {
                        visitor.onFile(file);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts path segments below root. For root "/sdcard" and "/sdcard/a/b", the suffix "/a/b"
     * splits into "", "a" and "b", giving 2. This relies on subFile's absolute path starting with
     * root's.
     */
    private int getDepth(File root, File subFile) {
        String fromPath = root.getAbsolutePath();
        String subPath = subFile.getAbsolutePath();
        int length = fromPath.length();
        String postPath = subPath.substring(length, subPath.length());
        if (postPath.isEmpty()) {
            return 0;
        }
        return postPath.split("/").length - 1;
    }

    private LinkedList<File> getScanRoots() {
        LinkedList<File> roots = new LinkedList<>();
        ArrayList<String> scanRoots = new ScanRootProvider().getRootPaths();
        // A null list from ScanRootProvider yields no roots, and roots that do not exist are
        // dropped.
        if (scanRoots == null) {
            return roots;
        }
        for (String rootPath : scanRoots) {
            File root = new File(rootPath);
            if (root.exists()) {
                roots.add(root);
            }
        }
        return roots;
    }

    private void scanRoot(final File root, final ScanListener listener) {
        final LinkedList<File> found = new LinkedList<>();
        walkFiles(root, new FileVisitor() {
            @Override
            public void onFile(File file) {
                found.add(file);
                listener.onFile(file);
            }
        }, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname.isDirectory()) {
                    int depth = getDepth(root, pathname);
                    // With maxDepth 4, directories up to depth 3 are descended into, so reported
                    // files lie at most four levels below the root.
                    if (depth >= maxDepth) {
                        return false;
                    }
                    return true;
                }
                if (pathname.length() < minFileSize) {
                    return false;
                }
                if (!pathname.canWrite()) {
                    return false;
                }
                return true;
            }
        }, state);
        // A cancelled walk returns here, so a partial list is never delivered.
        if (!state.running) {
            return;
        }
        //文件遍历完成
        listener.onFinished(found);
    }

    /**
     * 开始扫描
     *
     * @param listener 监听器
     */
    public void start(final ScanListener listener) {
        // A second call throws, because the shared state stays stopped once a scan ends; each scan
        // needs a new scanner.
        if (started) {
            throw new IllegalStateException("task has started, use new BigFileScanner()");
        }
        started = true;

        // Roots are resolved on the calling thread before the worker starts.
        final LinkedList<File> roots = getScanRoots();
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //thread level
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                final LinkedList<File> collected = new LinkedList<>();
                for (File root : roots) {
                    if (!state.running) {
                        break;
                    }
                    scanRoot(root, new ScanListener() {
                        @Override
                        public void onFile(File file) {
                            // onFile is forwarded on the worker thread, so listeners must move any
                            // UI work to the main thread themselves. Only onFinished is posted
                            // there.
                            listener.onFile(file);
                        }

                        @Override
                        public void onFinished(List<File> list) {
                            collected.addAll(list);//保存所有扫描到的文件
                        }
                    });
                }
                if (!state.running) {
                    return;
                }
                //完成
                state.running = false;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished(collected);
                    }
                });
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    /**
     * 取消扫描
     */
    public void cancel() {
        // The worker sees the change through the volatile flag and stops at its next check, and
        // onFinished is then never delivered.
        state.running = false;
    }

    public interface ScanListener {
        void onFile(File file);

        void onFinished(List<File> list);
    }

    private static class ScanState {
        volatile boolean running = true;
    }

    private interface FileVisitor {
        void onFile(File file);
    }
}
