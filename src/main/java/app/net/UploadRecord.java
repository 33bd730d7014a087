package app.net;

import android.content.Context;
import android.provider.Settings;

import java.util.Properties;

import tct.gpdatahub.sdk.common.utils.OrderedProperties;

/**
 * The upload manager's saved state: DataHub on/off, TEye id, the server's upload policy bits, the
 * record indexes (unloadIndex: first record not yet uploaded; lastQueryIndex: first record not yet
 * written to the upload folder, read as the last sequence) and the batch rules: maxCount records a
 * batch, a batch dropped after maxFailTimes failed uploads (500 and 3).
 */
public class UploadRecord {
    private static UploadRecord instance;
    private final Context context;
    private RecordStore recordStore;

    private boolean enabled;
    private String teyeId;
    private int taskFlag = 4;
    private int uploadFlag;
    private String expectTime = "";
    private String fixDate;
    private long forceUploadTime;
    private int intervalSeconds = 300;
    private long lastQueryIndex = 1;
    private long unloadIndex = 1;
    private int maxCount = 500;
    private int maxFailTimes = 3;
    private int networkType = -1;
    private boolean needsUpload;
    private long nextUploadTime;
    private long retryInterval = 60 * 1000;

    private UploadRecord(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UploadRecord getInstance(Context context) {
        if (instance == null) {
            instance = new UploadRecord(context);
        }
        return instance;
    }

    public void setRecordStore(RecordStore recordStore) {
        this.recordStore = recordStore;
    }

    /** Reads the saved values; those never saved keep their defaults. */
    public void init() {
        Properties p = recordStore.load();
        enabled = Boolean.parseBoolean(p.getProperty("enabled", String.valueOf(enabled)));
        teyeId = p.getProperty("teyeId", teyeId);
        taskFlag = Integer.parseInt(p.getProperty("taskFlag", String.valueOf(taskFlag)));
        uploadFlag = Integer.parseInt(p.getProperty("uploadFlag", String.valueOf(uploadFlag)));
        expectTime = p.getProperty("expectTime", expectTime);
        fixDate = p.getProperty("fixDate", fixDate);
        forceUploadTime = Long.parseLong(p.getProperty("forceUploadTime", String.valueOf(forceUploadTime)));
        intervalSeconds = Integer.parseInt(p.getProperty("intervalSeconds", String.valueOf(intervalSeconds)));
        lastQueryIndex = Long.parseLong(p.getProperty("lastQueryIndex", String.valueOf(lastQueryIndex)));
        unloadIndex = Long.parseLong(p.getProperty("unloadIndex", String.valueOf(unloadIndex)));
        maxCount = Integer.parseInt(p.getProperty("maxCount", String.valueOf(maxCount)));
        maxFailTimes = Integer.parseInt(p.getProperty("maxFailTimes", String.valueOf(maxFailTimes)));
        networkType = Integer.parseInt(p.getProperty("networkType", String.valueOf(networkType)));
        needsUpload = Boolean.parseBoolean(p.getProperty("needsUpload", String.valueOf(needsUpload)));
        nextUploadTime = Long.parseLong(p.getProperty("nextUploadTime", String.valueOf(nextUploadTime)));
        retryInterval = Long.parseLong(p.getProperty("retryInterval", String.valueOf(retryInterval)));
    }

    public synchronized void save() {
        Properties p = new OrderedProperties();
        p.setProperty("enabled", String.valueOf(enabled));
        if (teyeId != null) {
            p.setProperty("teyeId", teyeId);
        }
        p.setProperty("taskFlag", String.valueOf(taskFlag));
        p.setProperty("uploadFlag", String.valueOf(uploadFlag));
        p.setProperty("expectTime", expectTime);
        if (fixDate != null) {
            p.setProperty("fixDate", fixDate);
        }
        p.setProperty("forceUploadTime", String.valueOf(forceUploadTime));
        p.setProperty("intervalSeconds", String.valueOf(intervalSeconds));
        p.setProperty("lastQueryIndex", String.valueOf(lastQueryIndex));
        p.setProperty("unloadIndex", String.valueOf(unloadIndex));
        p.setProperty("maxCount", String.valueOf(maxCount));
        p.setProperty("maxFailTimes", String.valueOf(maxFailTimes));
        p.setProperty("networkType", String.valueOf(networkType));
        p.setProperty("needsUpload", String.valueOf(needsUpload));
        p.setProperty("nextUploadTime", String.valueOf(nextUploadTime));
        p.setProperty("retryInterval", String.valueOf(retryInterval));
        recordStore.store(p);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTEyeId() {
        return teyeId;
    }

    public void setTEyeId(String teyeId) {
        this.teyeId = teyeId;
    }

    public int getTaskFlag() {
        return taskFlag;
    }

    public int getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(int uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getFixDate() {
        return fixDate;
    }

    public long getForceUploadTime() {
        return forceUploadTime;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public long getLastQueryIndex() {
        return lastQueryIndex;
    }

    public void setLastQueryIndex(long lastQueryIndex) {
        this.lastQueryIndex = lastQueryIndex;
    }

    public long getUnloadIndex() {
        return unloadIndex;
    }

    public void setUnloadIndex(long unloadIndex) {
        this.unloadIndex = unloadIndex;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxFailTimes() {
        return maxFailTimes;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setNeedsUpload(boolean needsUpload) {
        this.needsUpload = needsUpload;
    }

    public void setNextUploadTime(long nextUploadTime) {
        this.nextUploadTime = nextUploadTime;
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    /** The device's setup wizard is done. */
    public boolean isUserComplete() {
        return Settings.Secure.getInt(context.getContentResolver(), "user_setup_complete", 0) == 1;
    }
}
