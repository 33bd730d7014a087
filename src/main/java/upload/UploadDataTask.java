/*
 * Wraps one upload job: it owns a background HandlerThread on which an UploadStateMachine runs,
 * and turns the machine's callbacks into Messages posted to the Handler given by the creator.
 * start2 builds the thread and machine and begins the machine; stopUpload pauses and drops the
 * machine and quits the thread's looper. Most callbacks send message code 3 with the upload params
 * in obj and a state number in arg1, while completion, queuing and upload checks post their own
 * message codes. The enable and progress fields are plain state that other code sets and reads
 * through the accessors.
 */
package upload;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import util.AppLogger;
import model.UploadParams2;
import uh.UploadResult;

/**
 * 上传任务
 */
public class UploadDataTask extends UploadTaskBase implements UploadStateMachine.UploadCallback {

    private String tag = null;
    /**
     * Shared by all tasks; each constructor takes the current value as its id and then increments
     * it, so the first task gets id 0.
     */
    private static volatile long sequence = 0;
    private long taskId = 0;
    private int flags = 0;
    private Context context;
    private UploadParams2 uploadParams;
    private UploadStateMachine stateMachine;
    private Handler handler;
    private boolean enableTransform = false;
    private boolean enableEncrypt = false;
    private boolean enableCompress = false;
    private boolean enableDataCheck = false;
    private boolean enableUploading = false;
    private boolean finishUpload = false;
    private UploadResult uploadResult = null;
    /**
     * Stays -1 until setUploadProgress is called.
     */
    private int uploadProgress = -1;
    /**
     * Null until start2 creates it; stopUpload quits its looper.
     */
    private HandlerThread thread = null;

    public UploadDataTask(Context context, UploadParams2 uploadParams, Handler handler) {
        this.context = context;
        this.uploadParams = uploadParams;
        this.handler = handler;
        this.taskId = sequence++;
        // For the first task this gives the log tag "UploadDataTask-0".
        this.tag = UploadDataTask.class.getSimpleName() + "-" + taskId;
        initFlags();
    }


    // 向调度器发送上传状态（arg1 为状态码）
    private void sendStateMessage(int nextState) {
        // Code 3 marks a state report; the receiver gets the upload params in obj and the state
        // number in arg1.
        Message msg = this.handler.obtainMessage(3);
        msg.obj = uploadParams;
        msg.arg1 = nextState;
        this.handler.sendMessage(msg);
    }

    private void initFlags() {
        // The two calls OR their bits together, so a new task starts with flags equal to 5376
        // (4352 | 1024).
        this.addFlags(4352);
        this.addFlags(1024);
    }

    /**
     * 停止执行该任务
     */
    public void stopUpload() {
        AppLogger.i(tag, "[stopUploadTask]");
        // Clears the result and every toggle, so after a stop the getters report nothing enabled.
        uploadResult = null;
        enableTransform = false;
        enableEncrypt = false;
        enableCompress = false;
        enableDataCheck = false;
        enableUploading = false;
        finishUpload = false;
        // The null check lets a stop before start2, or a second stop, skip the pause; dropping the
        // reference keeps the machine from being paused again.
        if (this.stateMachine != null) {
            stateMachine.pause();
            stateMachine = null;
        }
        if (thread != null) {
            // Looper.quit ends the HandlerThread's loop and discards messages still queued on it.
            thread.getLooper().quit();
        }
    }

    @Override
    public void onRetry() {
        AppLogger.i(tag, "[onTransDataFailed]");
        this.sendStateMessage(2);
    }

    @Override
    public boolean onUploadCheck(String s) {
        AppLogger.i(tag, "[onServiceConfigUpdate]");
        Message msg = this.handler.obtainMessage(7);
        msg.obj = s;
        this.handler.sendMessage(msg);
        // Always returns true after posting code 7 with the given string.
        return true;
    }

    @Override
    public void onMessage(Message msg) {
        AppLogger.i(tag, "[onUploadingDataFailed]");
        try {
            // A null obj leaves uploadResult null; an obj of another type throws, is logged and
            // keeps the old result, and state 6 is sent in every case.
            uploadResult = (UploadResult) msg.obj;
        } catch (Exception e) {
            AppLogger.k(tag, e.toString());
        }
        this.sendStateMessage(6);
    }

    @Override
    public void onCompressed() {
        AppLogger.i(tag, "[onCompressUploadDataFailed]");
        this.sendStateMessage(3);
    }

    @Override
    public void onUploadDone() {
        AppLogger.i(tag, "[notifyUploadTaskSuccess]");
        // Marks the task done, then posts code 2 with the params instead of a state-3 report.
        finishUpload = true;
        Message msg = this.handler.obtainMessage(2);
        msg.obj = uploadParams;
        this.handler.sendMessage(msg);
    }

    @Override
    public void onQueued() {
        AppLogger.i(tag, "[onTransDataSuccess]");
        Message msg = this.handler.obtainMessage(15);
        msg.obj = uploadParams;
        this.handler.sendMessage(msg);
    }

    @Override
    public void onSplitFailed() {
        AppLogger.i(tag, "[onSplitFileFailed]");
        this.sendStateMessage(5);
    }

    @Override
    public void onEncrypted() {
        AppLogger.i(tag, "[onCompressUploadDataFailed]");
        this.sendStateMessage(4);
    }

    public void addFlags(int flags) {
        // Bits are only ever added, never cleared; adding a bit already set changes nothing.
        this.flags |= flags;
    }

    public void start2() {
        // Runs at background priority so the machine's work sits below foreground threads.
        this.thread = new HandlerThread("UploadStateMachine-Thread", Process.THREAD_PRIORITY_BACKGROUND);
        this.thread.start();
        // The machine receives a Handler bound to the new thread's looper, not the caller's.
        Handler handler = new Handler(this.thread.getLooper());
        stateMachine = new UploadStateMachine(context, "UploadStateMachine-" + taskId, handler, this);
        // Must follow construction; before start2 runs, stopUpload finds no machine to pause.
        stateMachine.begin();
    }

    public int getFlags() {
        return this.flags;
    }

    public long getTaskId() {
        return taskId;
    }

    public UploadParams2 getUploadParams() {
        return uploadParams;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public boolean isEnableCompress() {
        return enableCompress;
    }

    public boolean isEnableEncrypt() {
        return enableEncrypt;
    }

    public boolean isEnableDataCheck() {
        return enableDataCheck;
    }

    public boolean isEnableTransform() {
        return enableTransform;
    }

    public boolean isEnableUploading() {
        return enableUploading;
    }

    @Override
    public String toString() {
        // Null params and machine print as "null"; a non-null params value is followed by a
        // newline.
        return "UploadDataTask(taskId=" + taskId + "){\n" +
                "mUploadParams=" + (uploadParams == null ? "null" : (uploadParams + "\n")) +
                "mUploadStateMachine=" + (stateMachine != null ? stateMachine : "null") + "\n" +
                "mEnableTransform=" + enableTransform +
                ", mEnableEncrypt=" + enableEncrypt +
                ", mEnableCompress=" + enableCompress +
                ", mEnableUploading=" + enableUploading +
                ", mFinishUpload=" + finishUpload +
                ", mUploadProgress=" + uploadProgress + "\n}";
    }

    public void setEnableCompress(boolean enableCompress) {
        this.enableCompress = enableCompress;
    }

    public void setEnableEncrypt(boolean enableEncrypt) {
        this.enableEncrypt = enableEncrypt;
    }

    public void setEnableTransform(boolean enableTransform) {
        this.enableTransform = enableTransform;
    }

    public void setEnableUploading(boolean enableUploading) {
        this.enableUploading = enableUploading;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }
}
