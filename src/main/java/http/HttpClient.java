package http;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Runs a request off the main thread and hands the JSON answer, read into the callback's type, to it. */
public class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> Disposable execute(final Request request, final TypeReference<T> callback) {
        return Single.fromCallable(() -> {
                    try (Response response = CLIENT.newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            throw new java.io.IOException("HTTP " + response.code());
                        }
                        T result = new Gson().fromJson(response.body().string(), callback.getType());
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(callback::onSuccess, callback::onError);
    }
}
