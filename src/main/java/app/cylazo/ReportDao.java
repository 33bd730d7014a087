/*
 * Public report store with the same insert as ReportCursorDao, but with reads mapped to
 * ReportRecord lists.
 */
package app.cylazo;

import java.util.List;

import model.ReportRecord;

public interface ReportDao {
    void insertReport(String eventName, long insertTime, String eventContent, int eventValue, String buildTime, int cloudType, int success, String eventExt);

    List<ReportRecord> queryReports(long time);

    List<ReportRecord> queryAllReports();
}
