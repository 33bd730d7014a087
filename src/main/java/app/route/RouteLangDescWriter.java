/*
 * Turns a list of routes into per-language description rows and hands them to the writer as one
 * bulk insert into the langdesc table. Routes without cache info, or marked excluded, are skipped.
 * Every row in one call shares the same timestamp.
 */
package app.route;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import app.storage.DbWriter;

import app.http.RouteData;

public class RouteLangDescWriter {
	public void insertLangDesc(LinkedList<RouteData.Route> routes, String lang, DbWriter writeQueue) {
		
		if (routes == null || routes.size() == 0) {
			return;
		}
		
		final long time = System.currentTimeMillis();
		
		ArrayList<ContentValues> descs = new ArrayList<ContentValues>(routes.size());
		
		for (RouteData.Route route : routes) {
			RouteData.CacheInfo cacheInfo = route.cacheInfo;
			if (cacheInfo == null || cacheInfo.excluded) {
				continue;
			}
			
			ContentValues cv = new ContentValues();
			cv.put("routeid", route.routeId);
			cv.put("lang", lang); 
			cv.put("time", time); 
			
			String cacheType = route.cacheInfo.cacheType;
			// A null or empty cache type is stored as an empty string, so this column never
			// receives null; the description below is handled the same way.
			cv.put("cachetype", (TextUtils.isEmpty(cacheType) ? "" : cacheType));
			
			String cacheDesc = route.cacheInfo.cacheDesc;
			cv.put("cachedesc", (TextUtils.isEmpty(cacheDesc) ? "" : cacheDesc));
			
			descs.add(cv);
		}
		
		// Returns early when every route was skipped, so no empty bulk insert is issued.
		if (descs.isEmpty()) {
			return;
		}
		
		writeQueue.bulkInsert("langdesc", null, descs
				.toArray(new ContentValues[descs.size()]));
	}
}
