package com.ralsadex.common.network.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One game-zone API request: a subclass names the URL, the JSON body (getGson, for POST) or the
 * query (getParams, for GET) and parses the reply in onResponse, calling setResult when it holds a
 * result. send() runs it on OkHttp's threads; the callback is called on the main thread with the
 * result, or onFailure when the reply gave none or the server could not be reached, or onCancel.
 */
public abstract class ActionQueue<T> {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ResponseCallback<T> callback;
    private T result;
    private boolean hasResult;

    public ActionQueue(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    public abstract String getURL();

    public Object getGson() {
        return null;
    }

    public Map<String, String> getParams() {
        return null;
    }

    public boolean supportPost() {
        return true;
    }

    public abstract void onResponse(String response);

    protected void setResult(T result) {
        this.result = result;
        this.hasResult = true;
    }

    public void send() {
        HttpUrl.Builder url = HttpUrl.get(getURL()).newBuilder();
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(url.build()).tag(ActionQueue.class, this);
        if (supportPost()) {
            Object body = getGson();
            request.post(RequestBody.create(body == null ? "{}" : new Gson().toJson(body), JSON));
        }
        NetworkHelper.getInstance().getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    deliver(() -> { if (callback != null) callback.onCancel(); });
                } else {
                    deliver(() -> { if (callback != null) callback.onFailure(-1, e.getMessage(), null); });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    ActionQueue.this.onResponse(text);
                }
                deliver(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (hasResult) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure(code, response.message(), text);
                    }
                });
            }
        });
    }

    private static void deliver(Runnable runnable) {
        MAIN.post(runnable);
    }
}
