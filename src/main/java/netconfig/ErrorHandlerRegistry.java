package netconfig;

import com.ralsadex.common.network.http.NetworkHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import handler.ApiErrorInterceptor;
import net.calranix.EmptyAsNullConverterFactory;
import net.calranix.ProtocolConverterFactory;
import net.zalrorix.HttpLogger;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Settings of the report SDK's HTTP requests: switch, debug (also the HTTP log switch), base URL,
 * app credentials; the error interceptors the JSON converter consults, the DNS headers, and the
 * Retrofit on the base URL with the converters (empty body as null, then JSON or XML by
 * {@code @Protocol}) and the HTTP logger.
 */
public class ErrorHandlerRegistry {
    private static final ErrorHandlerRegistry INSTANCE = new ErrorHandlerRegistry();

    private boolean enabled;
    private boolean debug;
    private boolean secure;
    private String baseUrl;
    private String appId;
    private String appKey;
    private final List<ApiErrorInterceptor> interceptors = new CopyOnWriteArrayList<>();
    private final Map<String, String> dnsHeaders = new ConcurrentHashMap<>();
    private Retrofit retrofit;

    public static ErrorHandlerRegistry getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setAppCredentials(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isLogEnabled() {
        return debug;
    }

    public List<ApiErrorInterceptor> getInterceptors() {
        return interceptors;
    }

    public Map<String, String> getDnsHeaders() {
        return dnsHeaders;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(HttpLogger::logDebug);
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(NetworkHelper.getInstance().getClient().newBuilder().addInterceptor(logging).build())
                    .addConverterFactory(new EmptyAsNullConverterFactory())
                    .addConverterFactory(ProtocolConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
