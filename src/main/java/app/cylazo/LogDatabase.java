package app.cylazo;

import java.util.List;
import java.util.Map;

import model.MobileEventRecord;

public interface LogDatabase {
    long insertRecord(String event, String content, String extras);

    long insertEvent(String event, int num);

    /**
     * Reads a batch of up to batchSize records starting at the given id.
     */
    List<MobileEventRecord> queryRange(long id ,long batchSize);

    List<MobileEventRecord> queryByType(String eventIs);

    long count();

    List<MobileEventRecord> queryAll();

    /**
     * Removes the same kind of id range that queryRange reads, letting a sent batch be cleared.
     */
    void deleteRange(long id, long batchSize);

    long insertRecordWithCode(String event, String content, String extras, int is_reported, String value);

    long insertRecordWithExtras(String event, String content, String extras, Map<String, Object> commonExtras, String sameIdentify);

    void clear();

    void close();

}
