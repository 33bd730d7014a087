package app.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.common.network.http.NetworkHelper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import app.device.DeviceInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import uh.UploadResult;
import util.AppLogger;

/**
 * DataHub server requests over the app's HTTP client. Each result goes to the listener on the
 * thread that created it, as a Message whose what is the successWhat or failWhat given: success
 * carries the response text, failure an UploadResult (HTTP or server code, -1 when the server
 * can't be reached).
 */
public class NetworkHelper2 {
    private static final String TAG = "NetworkHelper2";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public abstract static class ResultListener {
        private final Handler resultHandler;

        public ResultListener() {
            Looper looper = Looper.myLooper();
            resultHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        }

        public abstract void onResult(Message msg);

        void deliver(int what, Object obj) {
            resultHandler.post(() -> onResult(Message.obtain(null, what, obj)));
        }
    }

    /** Asks the server for the DataHub config of this package (bundle "url"). */
    public static void postServerConfig(Context context, ResultListener listener, int successWhat, int failWhat, Bundle data) {
        post(listener, successWhat, failWhat, data.getString("url"), deviceJson(context), false);
    }

    /** The config request of an upload task, before it sends its file. */
    public static void requestConfig(Context context, ResultListener listener, int successWhat, int failWhat, Bundle data) {
        postServerConfig(context, listener, successWhat, failWhat, data);
    }

    /** Posts a JSON body (this device's facts when none is given) to the url. */
    public static void postJsonInfoRequest(Context context, ResultListener listener, int successWhat, int failWhat, String url, String json) {
        post(listener, successWhat, failWhat, url, json != null ? json : deviceJson(context), false);
    }

    /** Posts the file "uploadPath" to "url"; succeeds when the server answers code 200. */
    public static void requestUpload(Context context, ResultListener listener, int successWhat, int failWhat, Bundle data) {
        File file = new File(data.getString("uploadPath"));
        if (!file.isFile()) {
            listener.deliver(failWhat, new UploadResult(-1, "no file " + file));
            return;
        }
        Request request = new Request.Builder().url(data.getString("url"))
                .header("packageName", context.getPackageName())
                .header("taskId", data.getString("taskId"))
                .header("requestTime", data.getString("requestTime"))
                .post(RequestBody.create(file, MediaType.get("application/zip")))
                .build();
        send(request, listener, successWhat, failWhat, true);
    }

    /** A config that switches DataHub on: code 200 and data.datahub "on". */
    public static boolean isConfigValid(Context context, String config) {
        try {
            JSONObject json = new JSONObject(config);
            return json.getInt("code") == 200 && "on".equals(json.getJSONObject("data").getString("datahub"));
        } catch (Exception e) {
            return false;
        }
    }

    /** Uploads go out over any connected network. */
    public static boolean isUploadPolicyAllowed(Context context, int uploadFlag) {
        return NetworkHelper.isNetworkAvailable(context);
    }

    /** data.teyeId of a TEye id answer; null when there is none. */
    public static String parseTeyeId(String answer) {
        try {
            return new JSONObject(answer).getJSONObject("data").optString("teyeId", null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String deviceJson(Context context) {
        try {
            return new JSONObject().put("packageName", context.getPackageName())
                    .put("model", DeviceInfo.getDeviceModel()).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    private static void post(ResultListener listener, int successWhat, int failWhat, String url, String json, boolean checkCode) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
        send(request, listener, successWhat, failWhat, checkCode);
    }

    private static void send(Request request, ResultListener listener, int successWhat, int failWhat, boolean checkCode) {
        NetworkHelper.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLogger.error(TAG, request.url() + ": " + e);
                listener.deliver(failWhat, new UploadResult(-1, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                int code = response.code();
                if (response.isSuccessful() && checkCode) {
                    try {
                        code = new JSONObject(body).getInt("code");
                    } catch (Exception e) {
                        code = -1;
                    }
                }
                if (response.isSuccessful() && (!checkCode || code == 200)) {
                    listener.deliver(successWhat, body);
                } else {
                    listener.deliver(failWhat, new UploadResult(code, body));
                }
            }
        });
    }
}
