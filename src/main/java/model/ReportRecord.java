package model;

/** One stored BI report: a row of the local report table. */
public class ReportRecord {
    private final long id;
    private final String eventName;
    private final long insertTime;
    private final String eventContent;

    public ReportRecord(long id, String eventName, long insertTime, String eventContent) {
        this.id = id;
        this.eventName = eventName;
        this.insertTime = insertTime;
        this.eventContent = eventContent;
    }

    public long getId() {
        return id;
    }

    public String getEventName() {
        return eventName;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public String getEventContent() {
        return eventContent;
    }
}
