package yc;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of one cloud host: JSON (Gson) bodies, a timeout, and HTTP logging under a
 * tag at a level.
 */
public class HttpRequestBuilder {
    private final String host;
    private final OkHttpClient.Builder client = new OkHttpClient.Builder();

    public HttpRequestBuilder(Context context, String host) {
        this.host = host;
    }

    public HttpRequestBuilder setLogging(String tag, HttpLoggingInterceptor.Level level) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d("Http " + tag, message));
        logging.setLevel(level);
        client.addInterceptor(logging);
        return this;
    }

    public HttpRequestBuilder setTimeout(int seconds) {
        client.connectTimeout(seconds, TimeUnit.SECONDS).readTimeout(seconds, TimeUnit.SECONDS);
        return this;
    }

    public Retrofit build() {
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
