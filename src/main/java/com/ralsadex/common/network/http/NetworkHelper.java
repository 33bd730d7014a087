package com.ralsadex.common.network.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The HTTP client the protocol requests share, and the connectivity check made before sending.
 */
public class NetworkHelper {
    private static NetworkHelper instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static synchronized NetworkHelper getInstance() {
        if (instance == null) {
            instance = new NetworkHelper();
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Cancels the protocol requests (ActionQueue) still waiting or running when the game zone goes
     * away; their callers get onCancel. The other calls on the shared client (uploads, push, the
     * Retrofit services) go on.
     */
    public void release(Context context) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (call.request().tag(ActionQueue.class) != null) {
                call.cancel();
            }
        }
    }
}
