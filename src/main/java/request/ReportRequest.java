package request;

import netconfig.ErrorHandlerRegistry;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The POST of one encrypted report body to the report server's "report" path. */
public class ReportRequest {
    private final String body;

    public ReportRequest(String body) {
        this.body = body;
    }

    public Request build() {
        ErrorHandlerRegistry registry = ErrorHandlerRegistry.getInstance();
        return new Request.Builder()
                .url(registry.getBaseUrl() + "report")
                .header("appId", String.valueOf(registry.getAppId()))
                .post(RequestBody.create(body, MediaType.get("text/plain; charset=utf-8")))
                .build();
    }
}
