/*
 * Public event log store. Typed insert helpers return a long, reads return MobileEventRecord lists
 * by id range, by day or in full, and getNewestId, deleteRange, clear and close manage the stored
 * rows.
 */
package app.cylazo;

import java.util.List;
import java.util.Map;

import model.MobileEventRecord;

public interface LogDatabase {
    long insertRecord(String errorType, String errorMessage, String insertType);

    long insertActivitySession(String activityName, int duration);

    /**
     * Reads the records with startId <= _id < endId.
     */
    List<MobileEventRecord> queryRange(long startId, long endId);

    List<MobileEventRecord> queryByDay(String date);

    long getNewestId();

    List<MobileEventRecord> queryAll();

    /**
     * Takes the same startId and endId pair as queryRange.
     */
    void deleteRange(long startId, long endId);

    long insertRecordWithCode(String eventType, String eventId, String classMap, int paraType, String packageName);

    long insertRecordWithExtras(String eventType, String eventSubType, String eventId, Map<String, Object> classMap, String insertType);

    void clear();

    void close();

}
