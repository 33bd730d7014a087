/*
 * Analyzes queued files one at a time with ApkAnalyzer and hands each file with its APKModel to
 * the result listener. enqueueFile adds work and skips paths already seen, and enqueueStop ends
 * the loop. While running, the thread registers a stop callback on the ScanTaskResult that
 * interrupts it, and unregisters that callback on exit.
 */
package junk.scan;

import com.ralrobex.spaceplus.junk.engine.bean.APKModel;

import appcontext.AppContextHolder;
import app.junk.filedelete.ISimpleFileFilterListener;
import app.junk.filedelete.TaskProgress;
import junk.apk.ApkAnalyzer;
import junk.base.ProgressListener;
import junk.base.ScanTaskResult;
import junk.base.TaskCallbacks;
import model.ScanOptions;
import junk.task.ScanTask;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;

/**
 *
 * 后台线程，逐个分析队列中的APK文件
 *
 *
 */
public class ScanWorker extends Thread {

    private ISimpleFileFilterListener resultListener;
    private ScanTaskResult taskControl = null;
    ProgressListener progressListener;
    /**
     * Absolute paths already queued; a repeated path is ignored for the whole life of the worker.
     */
    private HashSet<String> seenPaths;
    LinkedBlockingQueue<ScanTask > pendingTasks = new LinkedBlockingQueue<ScanTask>();
    // 取到此对象时结束扫描
    ScanTask stopMarker = new ScanTask();
    public ApkAnalyzer apkAnalyzer;
    private TaskProgress progressTracker;

    public ScanWorker(ISimpleFileFilterListener listener, ScanTaskResult taskControl, ProgressListener callback)
    {
        resultListener = listener;
        this.taskControl = taskControl;
        this.progressListener = callback;
        seenPaths = new HashSet<String>();
        apkAnalyzer = new ApkAnalyzer(AppContextHolder.get());
        progressTracker = new TaskProgress(this.progressListener, 6);
    }
    public void enqueueStop()
    {

        pendingTasks.offer(stopMarker);
    }
    /**
     * Returns true even when the file was a duplicate and nothing was queued.
     */
    public boolean enqueueFile(File file, ScanOptions options)
    {
        if(!seenPaths.contains(file.getAbsolutePath())) {
            seenPaths.add(file.getAbsolutePath());

            ScanTask task = new ScanTask();
            task.setFile(file);
            task.setOptions(options);
            pendingTasks.offer(task);
        }
        return  true;
    }



    @Override
    public void run() {
        apkAnalyzer.prepare();
        int n = -1;
        ScanTaskResult controller = this.taskControl;
        if(controller != null)
        {
            n= controller.register(new TaskCallbacks() {
                @Override
                public void stop() {
                    ScanWorker.this.interrupt();
                }

                @Override
                public void reset() {

                }

                @Override
                public void timeout() {

                }
            });
        }


        // The progress total is the queue size when run starts, so files enqueued later are not
        // counted in it.
        progressTracker.begin(pendingTasks.size());
        for ( ; ; )
        {
            ScanTaskResult controller2 = this.taskControl;
            if(controller2 != null && controller2.isStopped())
            {
                break;
            }
            try {

                // Blocks until work arrives. The stop callback's interrupt wakes it with
                // InterruptedException, which is caught; the next pass then sees isStopped and
                // leaves the loop.
                ScanTask task = this.pendingTasks.take();
                if(task != stopMarker ) {


                    if(this.progressListener != null)
                    {
                        this.progressListener.onProgress(4,0,0, task.getFile().getName());
                    }

                    APKModel model = apkAnalyzer.analyze(task);

                    if(this.resultListener != null)
                    {
                        resultListener.accept(task.getFile(), model);
                    }
                    progressTracker.step();

                }
                else
                {

                    break;
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.progressTracker.finish();


        ScanTaskResult controller3 = this.taskControl;
        // n stays -1 when there is no controller, so unregister is skipped.
        if(controller3 != null && n>=0)
        {
            this.taskControl.unregister(n);
        }

    }
}
