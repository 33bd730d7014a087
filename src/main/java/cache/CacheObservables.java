/*
 * Wraps one Retrofit call as two RxJava Observables: one emits the body parsed from the disk cache
 * entry for the call's request, and the other executes the call, stores 200 responses in that
 * cache, and emits the body only when no entry existed before the call.
 */
package cache;

import com.ralsadex.ff.component.core.http.core.localserver.cache.HttpCacheStore;
import com.ralsadex.ff.component.utils.common.JsonHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import net.zalrorix.HttpLogger;

import java.lang.reflect.Type;

import lombok.SneakyThrows;

import retrofit2.Call;
import retrofit2.Response;

public class CacheObservables {

    public static <T> Observable<T> observeDiskCache(final Call<T> call, final Type type) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                HttpLogger.logDebug("observableDiskCache");
                // Only the request is read here and the call is never executed; on a miss (null)
                // the Observable completes with no items.
                String entry = HttpCacheStore.readCache(call.request());
                if (entry != null) {
                    emitter.onNext(JsonHelper.fromJson(entry, type));
                }
                emitter.onComplete();
            }
        });
    }

    public static <T> Observable<T> observeNetwork(final Call<T> call) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            @SneakyThrows
            public void subscribe(ObservableEmitter<T> emitter) {
                HttpLogger.logDebug("observableNetWork");
                // A cache entry here means the disk Observable already has a value, so network
                // failures are swallowed instead of reaching onError.
                boolean manual = HttpCacheStore.readCache(call.request()) != null;
                Response<T> response;
                if (manual) {
                    response = executeSafely(call);
                } else {
                    // With no cached value, an exception from execute leaves subscribe, and
                    // Observable.create turns it into onError.
                    response = call.execute();
                }
                // A null response from executeSafely, or any code other than 200, skips caching
                // and emits nothing before completing.
                if (response != null && response.code() == 200) {
                    HttpCacheStore.writeCache(response);
                    // 缓存命中时，不发送本次请求的结果；
                    // 缓存未命中时，返回本次请求的结果。
                    if (response.body() != null) {
                        if (!manual) {
                            emitter.onNext(response.body());
                        }
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * 安全进行call执行，忽略异常结果，返回NULL
     */
    public static <T> Response<T> executeSafely(Call<T> call) {
        try {
            return call.execute();
        } catch (Exception e) {
            HttpLogger.logDebug("ignore exception:" + e.getMessage());
            return null;
        }
    }

}
