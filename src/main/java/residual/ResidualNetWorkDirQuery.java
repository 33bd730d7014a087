/*
 * Network query for residual scan entries that hands request encoding and response checking to
 * ResidualHelper, feeding it the product, version, language, device, key and region fields held by
 * the QueryController.
 */
package residual;

import android.content.Context;

import java.util.Collection;

import app.http.HttpUtils;
import app.http.ScanRecords;

import control.QueryController;

import app.util.DebugFlag;

import logging.Logger;

import query.NetworkQuery;

public class ResidualNetWorkDirQuery extends NetworkQuery<ScanRecords.ScanEntry, ScanRecords.ScanRecord> {

	public ResidualNetWorkDirQuery(Context context, String[] paths) {
		super(context, paths);

		// Each path is logged only when the debug flag is on; the paths reach the superclass
		// unchanged.
		for (String path : paths) {
			if (DebugFlag.isDebug()) {
				Logger.debug(NetworkQuery.TAG, "KResidualNetWorkDirQuery url = %s", path);
			}
		}
	}

	@Override
	protected boolean handleResponse(QueryController controller, Collection<ScanRecords.ScanEntry> dataArray, HttpUtils.PostResult result) {
		// The result comes straight from checkResult on the raw response body, using the
		// controller's response key.
		return ResidualHelper.checkResult(result.responseBody, controller.responseKey, dataArray);
	}

	@Override
	protected byte[] buildRequestBody(QueryController controller, Collection<ScanRecords.ScanEntry> dataArray, ScanRecords.ScanRecord data) {
		return ResidualHelper
				.buildRequest(dataArray, controller.productId, controller.clientVersion, controller.language, controller.deviceId, controller.requestKey, controller.region);
	}
}
