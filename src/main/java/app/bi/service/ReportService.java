/*
 * Asynchronous report sender whose result arrives later as a Status.
 */
package app.bi.service;

import com.ralsadex.ttvs.common.api.Status;

import pending.PendingResult;

public interface ReportService {
    PendingResult<Status> sendReport(String reportData);
}
