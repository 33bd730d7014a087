package model;

/**
 * What one upload task sends: the record range or date it queries, the local file or folder the
 * query wrote (getPath and getLocalPath are the same path), the split parts, the zip size and the
 * URL it is posted to.
 */
public class UploadParams2 {
    protected String type;
    protected String date;
    protected long startId = -1;
    protected long endId = -1;
    protected long unQueryId = -1;
    protected String uploadUrl;
    private String localPath;
    private String splitFiles;
    private String fileSize;

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public long getStartId() {
        return startId;
    }

    public long getEndId() {
        return endId;
    }

    /** Exclusive. */
    public long getEnd() {
        return endId;
    }

    /** The first record id not yet written to the local folder. */
    public long getUnQueryId() {
        return unQueryId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    /** Record tasks query by id range, the others by day. */
    public boolean isQueryByRecordId() {
        return "record".equals(type);
    }

    public boolean isQueryByDate() {
        return !isQueryByRecordId();
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getPath() {
        return localPath;
    }

    public String getSplitFiles() {
        return splitFiles;
    }

    public void setSplitFiles(String splitFiles) {
        this.splitFiles = splitFiles;
    }

    /** Bytes of the uploaded zip, set once the upload is done. */
    public String getSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        return "UploadParams2{type=" + type + ", date=" + date + ", startId=" + startId + ", endId=" + endId
                + ", unQueryId=" + unQueryId + ", localPath=" + localPath + ", url=" + uploadUrl + "}";
    }
}
