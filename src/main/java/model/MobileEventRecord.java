package model;

/** One row of the CylaZo mobile_event table: an event, an error or an activity session. */
public class MobileEventRecord {
    private long id;
    private String happenTime;
    private String packageName;
    private String teyeId;
    private String eventType;
    private String eventSubType;
    private String eventId;
    private String paraMap;
    private int paraType;
    private String appVersion;
    private String systemInfo;
    private String activityName;
    private String actionName;
    private int duration;
    private String errorType;
    private String errorMessage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTeyeId() {
        return teyeId;
    }

    public void setTeyeId(String teyeId) {
        this.teyeId = teyeId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventSubType() {
        return eventSubType;
    }

    public void setEventSubType(String eventSubType) {
        this.eventSubType = eventSubType;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getParaMap() {
        return paraMap;
    }

    public void setParaMap(String paraMap) {
        this.paraMap = paraMap;
    }

    public int getParaType() {
        return paraType;
    }

    public void setParaType(int paraType) {
        this.paraType = paraType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSystemInfo() {
        return systemInfo;
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MobileEventRecord{" + "id=" + id + ", " + "happenTime=" + happenTime + ", " + "packageName=" + packageName + ", " + "teyeId=" + teyeId + ", " + "eventType=" + eventType + ", " + "eventSubType=" + eventSubType + ", " + "eventId=" + eventId + ", " + "paraMap=" + paraMap + ", " + "paraType=" + paraType + ", " + "appVersion=" + appVersion + ", " + "systemInfo=" + systemInfo + ", " + "activityName=" + activityName + ", " + "actionName=" + actionName + ", " + "duration=" + duration + ", " + "errorType=" + errorType + ", " + "errorMessage=" + errorMessage + "}";
    }
}
