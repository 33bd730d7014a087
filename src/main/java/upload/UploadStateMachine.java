/*
 * Drives one upload task through a chain of stages on a message-driven state machine: query data
 * into JSON files, encrypt, compress, split into blocks, then fetch a server config and upload.
 * Each stage's enter() checks an enable bit in the task flags (0x100 query, 0x200 encrypt, 0x400
 * compress, 0x800 split, 0x1000 upload) and then runs, waits or passes straight to the next stage.
 * Encrypt, compress, split and upload also record finished work in low flag bits (2, 4, 8, 0x20)
 * and skip work already done. Stages hand work along through the task's UploadParams, chiefly its
 * local path, which later stages read and rewrite, and they report to the task, which is also the
 * callback. The machine is started in the constructor but advances only once begin() sends the
 * init message.
 */
package upload;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.net.DataHubHelper;
import app.net.NetworkHelper2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

import config.BuildConfig;
import util.EncryptHelper;
import util.FileUtils;
import util2.Logger;
import com.ralsadex.common.network.http.NetworkHelper;
import util.SplitUtils;
import util.TimeUtil;
import util.ZipUtils;
import model.UploadParams2;
import request.UrlProvider;

public class UploadStateMachine extends StateMachine {
    /**
     * The constructor appends the task id, so each machine's log lines carry it.
     */
    private String tag = UploadStateMachine.class.getSimpleName();

    /**
     * Each stage notifies through this interface: onQueued after a query, onRetry when a query
     * fails, onEncrypted, onCompressed and onSplitFailed when those stages fail, onUploadCheck
     * after the config check, onMessage on upload failure and onUploadDone on success.
     */
    protected interface UploadCallback {
        void onRetry();

        boolean onUploadCheck(String url);

        void onMessage(Message msg);

        void onUploadDone();

        void onEncrypted();

        void onCompressed();

        void onSplitFailed();

        void onQueued();
    }

    private Context context;
    private UploadDataTask task;
    /**
     * Points at the same object as task, so the task itself receives every stage notification.
     */
    private UploadCallback callback;

    public UploadStateMachine(Context context, String name, Handler handler, UploadDataTask task) {
        super(name, handler);
        tag += "-" + task.getTaskId();
        this.context = context;
        this.task = task;
        this.callback = task;
        // Each stage is registered with idleState as the second addState argument; idleState
        // handles no message and is where the upload stage ends, whether it succeeds or fails.
        addState(idleState);
        addState(initialState, idleState);
        addState(transState, idleState);
        addState(encryptState, idleState);
        addState(compressState, idleState);
        addState(splitState, idleState);
        addState(uploadState, idleState);
        // set the initial state
        setInitialState(initialState);
        // start the state machine
        start();
    }

    public void log(String text) {
        Logger.debug(tag, text);
    }

    /**
     * Stops under the same lock begin() uses, so a stop cannot interleave with the one-time init
     * dispatch.
     */
    public void pause() {
        synchronized (lock) {
            stop();
        }
    }

    private Object lock = new Object();
    /**
     * Only begin() sets this and nothing here clears it, so after pause() a later begin() sends no
     * new init message.
     */
    private boolean started = false;

    /**
     * a trick flags to ensure only send one init message to start the state machine.
     */
    public void begin() {
        synchronized (lock) {
            if (!started) {
                started = true;
                // InitialState turns this message into the move to transState, which starts the
                // stage chain.
                dispatchMessage(MSG_UPLOAD_STATE_INIT);
            }
        }
    }

    // UploadState 根据各阶段的任务情况关联实现
    private class BaseUploadState extends UploadState {
        /**
         * Stages update this as they progress; getName() reports it, and UploadingDataState uses 3
         * to drop a repeated start message.
         */
        private int state = 1; // 1 start, 2 waiting, 3 executing, 4 finished, 5 failed.

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public String getName() {
            // Example: a stage whose state is 2 reports its base name followed by "-waiting",
            // which toString() then shows.
            return super.getName() + "-" + stateLabel();
        }

        private String stateLabel() {
            // Any code outside 2..5, including the initial 1, reads as "start".
            switch (getState()) {
                case 2:
                    return "waiting";
                case 3:
                    return "executing";
                case 4:
                    return "finished";
                case 5:
                    return "failed";
                default:
                    return "start";
            }
        }
    }

    private UploadState idleState = new IdleState();

    class IdleState extends BaseUploadState {
        @Override
        public void enter() {
        }

        @Override
        public boolean handleMessage(Message message) {
            // Reports every message as unhandled, so nothing sent after the upload stage has ended
            // triggers any work in this class.
            return false;
        }
    }

    /**
     * a init state
     */
    private UploadState initialState = new InitialState();

    private class InitialState extends BaseUploadState {
        @Override
        public void enter() {
            log("[InitialState] enter");
        }

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_UPLOAD_STATE_INIT: {
                    // The init message is the only one this state handles; everything else is
                    // reported as unhandled.
                    transitionTo(transState);
                    return true;
                }
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * transform Hub datas to json files for upload.
     */
    private UploadState transState = new TransDataState();

    private class TransDataState extends BaseUploadState {
        @Override
        public void enter() {
            log("[TransDataState] enter");
            // Bit 0x100 enables the query stage; without it the stage is skipped and whatever
            // local path the task already holds goes to encryption unchanged.
            if ((task.getFlags() & 0x100) != 0) {
                // When the stage is enabled but transform is not allowed yet, it only marks itself
                // waiting; MSG_TASK_QUERY_DATA is dispatched only from here, so resuming needs
                // that message to be sent again.
                if (task.isEnableTransform()) {
                    dispatchMessage(MSG_TASK_QUERY_DATA);
                } else {
                    dispatchMessage(MSG_TASK_QUERY_DATA_WAITING);
                }
            } else {
                transitionTo(encryptState);
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            boolean result = true;
            switch (msg.what) {
                case MSG_TASK_QUERY_DATA: {
                    setState(1);
                    // Date queries take precedence over record-id queries; if neither mode is set
                    // nothing is queried, the state stays at 1 and no further message follows.
                    if (task.getUploadParams().isQueryByDate()) {
                        queryHubDatas();
                    } else if (task.getUploadParams().isQueryByRecordId()) {
                        queryByRecordId();
                    }
                    break;
                }
                case MSG_TASK_QUERY_DATA_FINISHED: {
                    // Bit 1 marks the data as queried before the task is told and the machine
                    // moves on.
                    setState(4);
                    task.addFlags(1);
                    callback.onQueued();
                    transitionTo(encryptState);
                    break;
                }
                case MSG_TASK_QUERY_DATA_FAILED: {
                    // The machine stays in this stage and the state code is not changed; calling
                    // onRetry is the only reaction.
                    callback.onRetry();
                    break;
                }
                case MSG_TASK_QUERY_DATA_WAITING: {
                    setState(2);
                    break;
                }
                default:
                    result = false;
                    break;
            }
            return result;
        }

        private void queryHubDatas() {
            Logger.debug(tag, "[queryHubDatas]: date=" + task.getUploadParams().getDate());
            // A null result counts as a failed query and goes to the retry path; any non-null
            // result is written to a file named after the date value plus ".json".
            String hubDataS = DataHubHelper.queryByDate(context, task.getUploadParams().getDate());
            Logger.debug(tag, "[queryHubDatas]: datas=" + hubDataS);
            if (hubDataS != null) {
                String fileName = task.getUploadParams().getDate() + ".json";
                writeFile(hubDataS, fileName);
            } else {
                // send message to retry to query hub datas.
                dispatchMessage(MSG_TASK_QUERY_DATA_FAILED);
            }
        }

        private void queryByRecordId() {
            UploadParams2 params = task.getUploadParams();
            // startId..endId is the whole record range and unQueryId is where the last query
            // stopped; only records from unQueryId up to endId are fetched.
            long start = params.getStartId();
            long oldEnd = params.getUnQueryId();
            long end = params.getEndId();

            Logger.debug(tag, "[queryHubDataByRecordId]: startId=" + start);
            Logger.debug(tag, "[queryHubDataByRecordId]: unQueryId=" + oldEnd);
            Logger.debug(tag, "[queryHubDataByRecordId]: endId=" + end);

            String fileName = "" + oldEnd + ".json";
            // Example: startId 10, unQueryId 50, endId 50 means every record was already queried,
            // so the record directory is reused without a query; with endId 80, records from 50 up
            // to 80 go into 50.json. If startId equals unQueryId, the query runs even when
            // unQueryId equals endId.
            if (start < oldEnd && oldEnd == end) {
                Logger.debug(tag, "[queryHubDataByRecordId]: no need to query new record");
                // For record-id queries the local path is the directory, not a file, both here and
                // in writeHubDataFile; date queries point at a single file instead.
                task.getUploadParams().setLocalPath(FileUtils.getRecordDir(context));
                dispatchMessage(MSG_TASK_QUERY_DATA_FINISHED);
                return;
            }

            String hubDataS = DataHubHelper.queryByRecordId(context, oldEnd, end);
            Logger.debug(tag, "[queryHubDataByRecordId]: data=" + hubDataS);
            if (hubDataS != null) {
                writeHubDataFile(hubDataS, fileName);
            } else {
                // send message to retry to query unupload hub datas.
                dispatchMessage(MSG_TASK_QUERY_DATA_FAILED);
            }
        }

        private void writeHubDataFile(final String hubData, final String fileName) {
            Logger.debug(tag, "[writeDataHubDataToFile] fileName=" + fileName);
            boolean hasError = false;
            RandomAccessFile rmf = null;
            String unQueryPath = null;
            try {
                unQueryPath = FileUtils.getRecordDir(context);
                FileUtils.createDir(unQueryPath);
                // The directory is joined to the file name with no separator added, so
                // getRecordDir must return a path ending in one.
                String queryUnUploadFilePath = unQueryPath + fileName;
                File unUploadFile = new File(queryUnUploadFilePath);
                if (!unUploadFile.exists()) {
                    Logger.debug(tag, "[writeDataHubDataToFile] Create the file:" + queryUnUploadFilePath);
                    // A false return becomes a generic exception, so every failure here shares the
                    // retry path below.
                    if (!unUploadFile.createNewFile()) {
                        throw new Exception();
                    }
                }
                // In "rwd" mode each write of content goes through to storage; setLength(0) drops
                // old content that a longer file from an earlier run would otherwise leave past
                // the new end.
                rmf = new RandomAccessFile(unUploadFile, "rwd");
                rmf.setLength(0);
                // getBytes() with no argument encodes using the platform's default charset.
                rmf.write(hubData.getBytes());
                rmf.getFD().sync();
                hasError = false;
            } catch (FileNotFoundException e) {
                Logger.error(tag, e.toString());
                hasError = true;
            } catch (IOException e) {
                Logger.error(tag, e.toString());
                hasError = true;
            } catch (Exception e) {
                Logger.error(tag, e.toString());
                hasError = true;
            } finally {
                if (rmf != null) {
                    try {
                        rmf.close();
                    } catch (IOException e) {
                        Logger.error(tag, e.toString());
                    }
                }
            }
            // Any caught error sends the query-failed message and leaves the local path unchanged;
            // on success the local path becomes the record directory.
            if (hasError) {
                // send message to retry to query unupload hub datas.
                dispatchMessage(MSG_TASK_QUERY_DATA_FAILED);
            } else {
                task.getUploadParams().setLocalPath(unQueryPath);
                dispatchMessage(MSG_TASK_QUERY_DATA_FINISHED);
            }
        }

        private void writeFile(final String datas, final String fileName) {
            log("[TransDataState] writeToFile " + fileName);
            // writeJsonFile chooses the directory itself, so the local path rebuilt from
            // getJsonDir() must match where that call wrote.
            if (FileUtils.writeJsonFile(datas, fileName)) {
                String localPath = FileUtils.getJsonDir() + fileName;
                task.getUploadParams().setLocalPath(localPath);
                dispatchMessage(MSG_TASK_QUERY_DATA_FINISHED);
            } else {
                // send message to retry to query hub datas.
                dispatchMessage(MSG_TASK_QUERY_DATA_FAILED);
            }
        }
    }

    /**
     * encrypt json files step.
     */
    private UploadState encryptState = new EncryptDataState();

    private class EncryptDataState extends BaseUploadState {
        @Override
        public void enter() {
            Logger.log("[EncryptDataState] enter");
            // Bit 0x200 enables encryption and bit 2 records that it is done, so an already
            // encrypted task goes straight on to compression.
            if ((task.getFlags() & 0x200) != 0) {

                if ((task.getFlags() & 2) != 0) {
                    transitionTo(compressState);
                    return;
                }

                // isEnableEncrypt is checked again when the message is handled, so a setting
                // turned off in between leads to waiting instead.
                if (task.isEnableEncrypt()) {
                    dispatchMessage(MSG_TASK_ENCRYPT_DATA);
                } else {
                    dispatchMessage(MSG_TASK_ENCRYPT_DATA_WAITING);
                }
            } else {
                transitionTo(compressState);
            }
        }

        private boolean encrypt() {
            // Writes the encrypted copy next to the source, named with an "_en" suffix and the
            // extension shown, then deletes the source. Example: a local path of dir/100.json
            // gives dir/100_en.josn.
            EncryptHelper helper = new EncryptHelper();
            File file = new File(task.getUploadParams().getLocalPath());
            String encryptFile = file.getParent() + "/" + FileUtils.getNameWithoutExtension(file) + "_en" + ".josn";
            Logger.debug(tag, "[encrypt]: encryptFile=" + encryptFile);
            try {
                helper.encrypt(task.getUploadParams().getLocalPath(), encryptFile);
            } catch (Exception e) {
                Logger.error(tag, e.toString());
                // On failure the source is kept and the local path still names the unencrypted
                // file.
                return false;
            }
            // delete un-encrypted json file.
            FileUtils.delete(task.getUploadParams().getLocalPath());
            // Set only after a successful encrypt, so later stages work on the encrypted copy.
            task.getUploadParams().setLocalPath(encryptFile);
            task.addFlags(2);
            return true;
        }

        @Override
        public boolean handleMessage(Message message) {
            boolean result = true;
            switch (message.what) {
                case MSG_TASK_ENCRYPT_DATA: {
                    if (task.isEnableEncrypt()) {
                        if (encrypt()) {
                            dispatchMessage(MSG_TASK_ENCRYPT_DATA_FINISHED);
                        } else {
                            dispatchMessage(MSG_TASK_ENCRYPT_DATA_FAILED);
                        }
                    } else {
                        dispatchMessage(MSG_TASK_ENCRYPT_DATA_WAITING);
                    }
                    break;
                }
                case MSG_TASK_ENCRYPT_DATA_FINISHED: {
                    // execute other states after the current state is finished;
                    setState(4);
                    task.addFlags(2);
                    transitionTo(compressState);
                    break;
                }
                case MSG_TASK_ENCRYPT_DATA_FAILED: {
                    // Failure leaves the machine in this stage with state 5; onEncrypted is the
                    // failure notification here.
                    setState(5);
                    callback.onEncrypted();
                    break;
                }
                case MSG_TASK_ENCRYPT_DATA_WAITING: {
                    // Waiting is left only by a new MSG_TASK_ENCRYPT_DATA; enter() is the only
                    // place in this class that sends one.
                    setState(2);
                    Logger.debug(tag, "[EncryptDataState]: MSG_TASK_ENCRYPT_DATA_WAITING");
                    break;
                }
                default:
                    result = false;
                    break;
            }
            return result;
        }
    }

    /**
     * json zip state
     */
    private UploadState compressState = new CompressDataState();

    private class CompressDataState extends BaseUploadState {
        @Override
        public void enter() {
            Logger.log("[CompressDataState] enter");
            // Bit 0x400 enables compression and bit 4 records that it is done, so a compressed
            // task goes on to splitting.
            if ((task.getFlags() & 0x400) != 0) {

                if ((task.getFlags() & 4) != 0) {
                    transitionTo(splitState);
                    return;
                }

                if (task.isEnableCompress()) {
                    dispatchMessage(MSG_TASK_COMPRESS_DATA);
                } else {
                    dispatchMessage(MSG_TASK_COMPRESS_DATA_WAITING);
                }
            } else {
                transitionTo(splitState);
            }
        }

        private boolean compress() {
            // getZipPath derives the archive path from the local path; the upload stage calls it
            // again on the same local path to find the archive, so the local path must not change
            // between here and upload.
            String zipFilePath = FileUtils.getZipPath(task.getUploadParams().getLocalPath());
            Logger.debug(tag, "[compress]: zipFilePath=" + zipFilePath);
            File file = new File(task.getUploadParams().getLocalPath());
            // The local path is the record directory, or a single file (a day's query, an encrypted
            // copy); a missing path makes this step fail.
            if (!file.exists()) {
                return false;
            }
            // An empty archive path and a failed zip are both reported as a compression failure,
            // and bit 4 stays clear.
            if (TextUtils.isEmpty(zipFilePath)
                    || !ZipUtils.zip(task.getUploadParams().getLocalPath(), zipFilePath)) {
                return false;
            }
            task.addFlags(4);
            return true;
        }

        @Override
        public boolean handleMessage(Message message) {
            boolean result = true;
            switch (message.what) {
                case MSG_TASK_COMPRESS_DATA: {
                    if (task.isEnableCompress()) {
                        if (compress()) {
                            dispatchMessage(MSG_TASK_COMPRESS_DATA_FINISHED);
                        } else {
                            dispatchMessage(MSG_TASK_COMPRESS_DATA_FAILED);
                        }
                    } else {
                        dispatchMessage(MSG_TASK_COMPRESS_DATA_WAITING);
                    }
                    break;
                }
                case MSG_TASK_COMPRESS_DATA_FINISHED: {
                    setState(4);
                    // mark the file has been compressed.
                    task.addFlags(4);
                    transitionTo(splitState);
                    break;
                }
                // Like the encrypt stage, failure keeps the machine here with state 5 and only
                // notifies the task.
                case MSG_TASK_COMPRESS_DATA_FAILED: {
                    setState(5);
                    callback.onCompressed();
                    break;
                }
                case MSG_TASK_COMPRESS_DATA_WAITING: {
                    // Unlike the other stages, waiting here does not set state 2; the stage keeps
                    // its current state code.
                    break;
                }
                default:
                    result = false;
                    break;
            }
            return result;
        }

    }

    private UploadState splitState = new SplitFileState();

    private class SplitFileState extends BaseUploadState {
        @Override
        public void enter() {
            Logger.log("[SplitFileState] enter");
            // Bit 0x800 enables splitting and bit 8 records that it is done, so a task already
            // split goes on to upload.
            if ((task.getFlags() & 0x800) != 0) {
                if ((task.getFlags() & 8) != 0) {
                    transitionTo(uploadState);
                    return;
                }
                checkSplitFile();
            } else {
                transitionTo(uploadState);
            }
        }

        /**
         * Only a file larger than BLOCK_SIZE is split, and only while data checking is enabled;
         * smaller files go to upload with no split list. Example: 614400 bytes exceeds 524288 and
         * is split; 409600 bytes is not.
         */
        private void checkSplitFile() {
            File file = new File(task.getUploadParams().getLocalPath());
            if (file.exists()) {
                if (file.length() > BLOCK_SIZE) {
                    Logger.debug(tag, "[SplitFileState]: ether file.length=" + file.length());
                    if (task.isEnableDataCheck()) {
                        dispatchMessage(MSG_TASK_SPLIT_FILE);
                    } else {
                        dispatchMessage(MSG_TASK_SPLIT_FILE_WAITING);
                    }
                } else {
                    transitionTo(uploadState);
                }
            } else {
                // A missing local file is treated as a split failure rather than going on to
                // upload.
                dispatchMessage(MSG_TASK_SPLIT_FILE_FAILED);
            }
        }

        @Override
        public boolean handleMessage(Message message) {
            boolean result = true;
            switch (message.what) {
                case MSG_TASK_SPLIT_FILE: {
                    setState(1);
                    // Splitting runs on a new thread so the handler thread is not blocked, and the
                    // result returns as FINISHED or FAILED through the machine's handler. The date
                    // goes in as the task's path argument and the local path as its fileName
                    // argument.
                    new Thread(new SplitFileTask(context, getHandler(),
                            task.getUploadParams().getDate(), task.getUploadParams().getLocalPath(),
                            BLOCK_SIZE)).start();
                    break;
                }
                case MSG_TASK_SPLIT_FILE_FINISHED: {
                    setState(4);
                    // Bit 8 is set only here, after the worker has stored the split list.
                    task.addFlags(8);
                    transitionTo(uploadState);
                    break;
                }
                case MSG_TASK_SPLIT_FILE_FAILED: {
                    setState(5);
                    callback.onSplitFailed();
                    break;
                }
                case MSG_TASK_SPLIT_FILE_WAITING: {
                    setState(2);
                    // Waiting is left only by a new MSG_TASK_SPLIT_FILE; checkSplitFile is the
                    // only place in this class that sends one.
                    Logger.debug(tag, "waiting the split file condition enable. thread="
                            + Thread.currentThread() + " taskId=" + task.getTaskId());
                    break;
                }
                default:
                    result = false;
                    break;
            }
            return result;
        }

        /**
         * Carries its inputs in fields because it runs on a separate thread; it writes the result
         * into the task's upload params and reports back only through the handler.
         */
        class SplitFileTask implements Runnable {
            Context context;
            Handler handler;
            String path;
            String fileName;
            int blockSize;

            public SplitFileTask(Context context, Handler handler, String path,
                                 String fileName, int blockSize) {
                this.context = context;
                this.handler = handler;
                this.path = path;
                this.fileName = fileName;
                this.blockSize = blockSize;
            }

            @Override
            public void run() {
                String splits = null;
                try {
                    // Any exception leaves splits null and is reported as a failure.
                    splits = SplitUtils.splitFile(context, path, fileName, blockSize);
                } catch (Exception e) {
                    Logger.error(tag, e.toString());
                }
                if (splits != null) {
                    // The split list is stored before the finish message is posted, so the upload
                    // stage can read it once that message arrives.
                    task.getUploadParams().setSplitFiles(splits);
                    handler.sendEmptyMessage(MSG_TASK_SPLIT_FILE_FINISHED);
                } else {
                    handler.sendEmptyMessage(MSG_TASK_SPLIT_FILE_FAILED);
                }
            }
        }
    }

    private class UploadingDataState extends BaseUploadState {
        /**
         * Index of the next part to send; -1 means no split upload is under way, and after part i
         * has been requested it holds i+1.
         */
        private int uploadIndex = -1;
        private List<String> pendingPaths = null;

        /**
         * Called on both success and failure, so a later upload starts with no leftover list or
         * index.
         */
        private void reset() {
            uploadIndex = -1;
            if (pendingPaths != null) {
                pendingPaths.clear();
                pendingPaths = null;
            }
        }

        @Override
        public void enter() {
            log("[UploadingDataState] enter enable=" + task.isEnableUploading());
            final int flags = task.getFlags();
            // Bit 0x1000 enables upload; when it is clear, or bit 0x20 is already set, FINISHED
            // runs the success cleanup straight away because uploadIndex is -1.
            if ((flags & 0x1000) != 0) {
                // 0x20 is set once the upload has finished
                if ((flags & 0x20) == 0) {
                    // With a network the config request comes first and the upload starts only if
                    // it is valid; with no network the upload fails at once and the machine goes
                    // idle.
                    if (NetworkHelper.isNetworkAvailable(context)) {
                        requestConfig();
                    } else {
                        dispatchMessage(MSG_TASK_UPLOAD_DATA_FAILED);
                    }
                } else {
                    dispatchMessage(MSG_TASK_UPLOAD_DATA_FINISHED);
                }
            } else {
                dispatchMessage(MSG_TASK_UPLOAD_DATA_FINISHED);
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            boolean result = true;
            switch (msg.what) {
                case MSG_TASK_START:
                    Logger.debug(tag, "postThread start. threadId=" + Thread.currentThread() + " state=" + getState());
                    // State 3 means an upload is already running, so a repeated start message is
                    // dropped instead of sending a second request.
                    if (getState() == 3) {
                        Logger.debug(tag, " drop start uploading msg");
                        result = true;
                        break;
                    }

                    setState(3);
                    // With no split list one file is sent: when compression is enabled, the
                    // archive path is derived again from the unchanged local path; otherwise the
                    // local path itself is sent.
                    if (task.getUploadParams().getSplitFiles() == null) {
                        if ((task.getFlags() & 0x400) != 0) {
                            requestUpload(FileUtils.getZipPath(task.getUploadParams().getLocalPath()));
                        } else {
                            requestUpload(task.getUploadParams().getLocalPath());
                        }
                    } else {
                        readFileList();
                    }
                    break;
                case MSG_TASK_WAITING: {
                    setState(2);
                    task.addFlags(0x10);
                    Logger.debug(tag, "waiting the uploading condition enable. thread=" + Thread.currentThread()
                            + " taskId=" + task.getTaskId());
                    break;
                }
                case MSG_TASK_UPLOAD_DATA_FINISHED: {
                    // Example with three parts: readFileList sends part 0 and sets the index to 1;
                    // each FINISHED sends the part at the index and increments it, and once the
                    // index reaches 3 the success path runs. An index of -1 or 0, or no list, also
                    // counts as done.
                    if (uploadIndex <= 0 || pendingPaths == null || uploadIndex >= pendingPaths.size()) {
                        reset();
                        setState(4);
                        // upload success. delete local files.
                        if ((task.getFlags() & 0x400) != 0) {
                            String orignalPath = FileUtils.getZipPath(task.getUploadParams().getLocalPath());
                            // The archive size is recorded before the archive is deleted, as a
                            // decimal string.
                            task.getUploadParams().setFileSize("" + (new File(orignalPath)).length());
                            FileUtils.delete(orignalPath);
                        }
                        // The local file is deleted as well and the path cleared, so a finished
                        // task keeps no upload data on disk.
                        FileUtils.delete(task.getUploadParams().getLocalPath());
                        task.getUploadParams().setLocalPath(null);
                        task.addFlags(0x20);
                        callback.onUploadDone();
                        transitionTo(idleState);
                    } else {
                        log("[UploadingDataState]:  next progress=" + pendingPaths.get(uploadIndex));
                        // Post-increment: the part at the current index is sent and the index then
                        // points at the next one.
                        requestUpload(pendingPaths.get(uploadIndex++));
                    }
                    break;
                }
                case MSG_TASK_UPLOAD_DATA_FAILED: {
                    // A failure while part i is in flight leaves the index at i+1, so i is saved
                    // as the progress; example: failing on part 1 of 3 stores 1.
                    if (uploadIndex > 0 && pendingPaths != null && uploadIndex <= pendingPaths.size()) {
                        task.setUploadProgress(uploadIndex - 1);
                        Logger.debug(tag, "[UploadingDataState]: failed progress=" + (uploadIndex - 1));
                    }
                    reset();
                    setState(5);
                    Logger.debug(tag, "[UploadingDataState]: DEBUG_NO_DELETE_UPLOAD_FILE="
                            + BuildConfig.DEBUG_NO_DELETE_UPLOAD_FILE);
                    // When this debug flag is set the archive is kept after a failure; the local
                    // file is kept either way.
                    if (!BuildConfig.DEBUG_NO_DELETE_UPLOAD_FILE) {
                        if ((task.getFlags() & 0x400) != 0) {
                            FileUtils.delete(FileUtils.getZipPath(task.getUploadParams().getLocalPath()));
                        }
                    }
                    // The task receives the failure message itself, including any obj set by the
                    // request listener.
                    callback.onMessage(msg);
                    transitionTo(idleState);
                    break;
                }
                case MSG_TASK_REQUEST_FINISHED: {
                    String keyUrl = (String) msg.obj;
                    // The config is valid only if NetworkHelper2 accepts the URL returned by the
                    // config request; otherwise the upload fails without being sent.
                    boolean isLega = NetworkHelper2.isConfigValid(context, keyUrl);
                    if (isLega) {
                        dispatchMessage(MSG_TASK_START);
                    } else {
                        dispatchMessage(MSG_TASK_UPLOAD_DATA_FAILED);
                    }
                    // Called for both outcomes, after the next message has been dispatched.
                    callback.onUploadCheck(keyUrl);
                    break;
                }
                case MSG_TASK_REQUEST_FAILED: {
                    dispatchMessage(MSG_TASK_UPLOAD_DATA_FAILED);
                    break;
                }
                default:
                    result = false;
                    break;
            }
            return result;
        }

        /**
         * Fetches the server config for this package; its result returns to the handler as
         * MSG_TASK_REQUEST_FINISHED with the result object, or as MSG_TASK_REQUEST_FAILED.
         */
        private void requestConfig() {
            Bundle bundle = new Bundle();
            String packageName = context.getPackageName();
            String url = UrlProvider.getConfigUrl(context, packageName);
            bundle.putString("url", url);
            NetworkHelper2.requestConfig(context, new NetworkHelper2.ResultListener() {
                @Override
                public void onResult(Message message) {
                    Logger.debug(tag, "[requestConfigFromServer]: onResult=" + message.what);
                    Handler handler = getHandler();
                    // Result 0 means success and 1 failure; any other code sends nothing, and the
                    // stage then waits with no further message.
                    switch (message.what) {
                        case 0:
                            Message message1 = handler.obtainMessage(MSG_TASK_REQUEST_FINISHED);
                            message1.obj = message.obj;
                            getHandler().sendMessage(message1);
                            break;
                        case 1:
                            Message failedMsg = handler.obtainMessage(MSG_TASK_REQUEST_FAILED);
                            failedMsg.obj = message.obj;
                            handler.sendMessage(failedMsg);
                            break;
                    }
                }
            }, 0, 1, bundle);
        }

        /**
         * Sends one file together with the upload URL, task id and request time; the listener
         * turns the result into FINISHED or FAILED on the machine's handler, which moves to the
         * next part or ends the upload.
         */
        private void requestUpload(String path) {
            Bundle bundle = new Bundle();
            bundle.putString("url", task.getUploadParams().getUploadUrl());
            bundle.putString("taskId", task.getTaskId() + "");
            bundle.putString("uploadPath", path);
            bundle.putString("requestTime", TimeUtil.getCurrentTime());
            NetworkHelper2.requestUpload(context, new NetworkHelper2.ResultListener() {
                @Override
                public void onResult(Message message) {
                    Logger.debug(tag, "[requestUploadFixedRec]: onResult=" + message.what);
                    Handler handler = getHandler();
                    // As in requestConfig, only codes 0 and 1 produce a message.
                    switch (message.what) {
                        case 0:
                            Message message1 = handler.obtainMessage(MSG_TASK_UPLOAD_DATA_FINISHED);
                            message1.obj = message.obj;
                            getHandler().sendMessage(message1);
                            break;
                        case 1:
                            Message failedMsg = handler.obtainMessage(MSG_TASK_UPLOAD_DATA_FAILED);
                            failedMsg.obj = message.obj;
                            handler.sendMessage(failedMsg);
                            break;
                    }
                }
            }, 0, 1, bundle);
        }

        private void readFileList() {
            String listStr = task.getUploadParams().getSplitFiles();
            if (task.getUploadProgress() > -1) {
                uploadIndex = task.getUploadProgress();
            }
            try {
                // A list that cannot be parsed fails the upload instead of sending a partial set.
                pendingPaths = SplitUtils.parseFileList(listStr);
            } catch (IOException e) {
                Logger.error(tag, e.toString());
                dispatchMessage(MSG_TASK_UPLOAD_DATA_FAILED);
                return;
            }

            // A null or empty list also fails, because there is no part to send.
            if (pendingPaths == null || pendingPaths.size() <= 0) {
                dispatchMessage(MSG_TASK_UPLOAD_DATA_FAILED);
                return;
            }
            // the upload always starts again from the first part
            uploadIndex = 0;
            requestUpload(pendingPaths.get(uploadIndex++));
        }
    }

    private UploadState uploadState = new UploadingDataState();

    @Override
    public String toString() {
        // The current state can be null, for example before the machine has entered any state, so
        // it is checked before getName() is called.
        return "UploadStateMachine[localPath=" + task.getUploadParams().getLocalPath() + ", CurrentState=" +
                ((getCurrentState() == null) ? "null" : getCurrentState().getName()) + ']';
    }

    /**
     * Each stage switches on these codes, so every value must stay distinct; each stage has its
     * own start, waiting, finished and failed codes.
     */
    public static final int MSG_UPLOAD_STATE_INIT = 0X01;

    public static final int MSG_TASK_QUERY_DATA = 0X02;
    public static final int MSG_TASK_QUERY_DATA_WAITING = 0X03;
    public static final int MSG_TASK_QUERY_DATA_FINISHED = 0X05;
    public static final int MSG_TASK_QUERY_DATA_FAILED = 0X06;

    public static final int MSG_TASK_ENCRYPT_DATA = 0X07;
    public static final int MSG_TASK_ENCRYPT_DATA_WAITING = 0X08;
    public static final int MSG_TASK_ENCRYPT_DATA_FAILED = 0X0B;
    public static final int MSG_TASK_ENCRYPT_DATA_FINISHED = 0X0A;
    public static final int MSG_TASK_COMPRESS_DATA = 0X0C;
    public static final int MSG_TASK_COMPRESS_DATA_WAITING = 0X0D;
    public static final int MSG_TASK_COMPRESS_DATA_FAILED = 0X10;
    public static final int MSG_TASK_COMPRESS_DATA_FINISHED = 0X0F;

    public static final int MSG_TASK_SPLIT_FILE = 0X11;
    public static final int MSG_TASK_SPLIT_FILE_WAITING = 0X12;
    public static final int MSG_TASK_SPLIT_FILE_FINISHED = 0X14;
    public static final int MSG_TASK_SPLIT_FILE_FAILED = 0X15;

    public static final int MSG_TASK_START = 0X16;
    public static final int MSG_TASK_WAITING = 0X17;
    public static final int MSG_TASK_UPLOAD_DATA_FINISHED = 0X19;
    public static final int MSG_TASK_UPLOAD_DATA_FAILED = 0X1A;
    public static final int MSG_TASK_REQUEST_FAILED = 0X1B;
    public static final int MSG_TASK_REQUEST_FINISHED = 0X1C;

    /**
     * 524288 bytes: files larger than this are split, and it is also the block size passed to the
     * split task.
     */
    public static final int BLOCK_SIZE = 512 * 1024;

    public final String authority = "com.android.providers.tctdatahubprovider.TctDataHubProvider";
    public final Uri eventUri = Uri.parse("content://" + authority + "/event");
}
