/*
 * Package-private report store whose reads return raw Cursors, by time or in full, alongside the
 * list-based ReportDao.
 */
package app.cylazo;

import android.database.Cursor;

interface ReportCursorDao {
    void insertReport(String eventName, long insertTime, String eventContent, int eventValue, String buildTime, int cloudType, int success, String eventExt);

    Cursor queryReportsCursor(long time);

    Cursor queryAllReportsCursor();
}
