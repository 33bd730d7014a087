/*
 * Package-query network client that fills in the two hooks of NetWorkQueryBase with
 * PkgQueryDataCodec. buildPostData encodes the query items together with the product, version,
 * language, client, region and post key taken from QueryParam. parseResponse decodes the response
 * body with the response key into the supplied items collection. The constructor logs each server
 * address only when the debug flag is on.
 */
package app.cache.pkg;

import android.content.Context;

import java.util.Collection;

import app.http.HttpUtils;
import app.http.RouteData;
import app.util.DebugFlag;
import logging.Logger;
import netquery.NetWorkQueryBase;
import queryparam.QueryParam;

public class CacheNetWorkPkgQuery extends NetWorkQueryBase<RouteData.QueryItem, RouteData.QueryRequest> {

    public CacheNetWorkPkgQuery(final Context context, String[] servers) {
        super(context, servers);
        // 输出地址
        for (String s : servers) {
            if (DebugFlag.isDebug()) {
                Logger.debug(NetWorkQueryBase.TAG, "KCacheNetWorkPkgQuery url = %s", s);
            }
        }

    }

    @Override
    protected boolean parseResponse(QueryParam data,
                               Collection<RouteData.QueryItem> items,
                               HttpUtils.PostResult result) {
        // The boolean returned is whatever the codec reports for the decode, and decoded entries
        // are added to items.
        return PkgQueryDataCodec.decodeResponse(result.responseBody,
                data.responseKey,
                items);
    }
    
     @Override
     protected byte[] buildPostData(QueryParam data,
                                   Collection<RouteData.QueryItem> items,
                                   RouteData.QueryRequest routeDataRequest) {
         return PkgQueryDataCodec.encodePostData(items,
                 data.productId,
                 data.version,
                 data.language,
                 data.clientId,
                 data.region,
                 data.postDataKey);
     }
}
