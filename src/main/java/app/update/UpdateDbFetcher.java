/*
 * Fetches the update record over HTTP and returns it parsed. It builds a client for the first host
 * that getHosts() returns, with body-level logging and a timeout of 60. It then runs the UpdateApi
 * call synchronously, which blocks the calling thread.
 */
package app.update;

import a3.ApiTask;
import ad.ApiConfig;
import k3.UpdateApi;
import u2.AppContext;
import yc.HttpRequestBuilder;

import com.ralrobex.spaceplus.base.db.clouddatabase.bean.UpdateDbBean;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;

public class UpdateDbFetcher extends ApiTask {
    public UpdateDbBean doTask() throws Exception {
        HttpRequestBuilder builder = new HttpRequestBuilder(AppContext.getContext(),
                getHosts()[0]);
        builder.setLogging(ApiConfig.baseUrl(), HttpLoggingInterceptor.Level.BODY);
        builder.setTimeout(60);
        UpdateApi api = builder.build().create(UpdateApi.class);
        Response<UpdateDbBean> response = api.getUpdate().execute();
        // A missing response or an empty body returns null without calling parseResponse, so
        // callers must handle null.
        if (response == null ||  response.body() == null) {
            return null;
        }
        return parseResponse(response.body());
    }
}
