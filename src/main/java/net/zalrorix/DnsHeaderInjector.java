/*
 * Adds DNS control headers to Retrofit calls made through RxJava Flowables by reflecting into
 * Retrofit and RxJava internals. applyDnsRequest takes the thread's pending RequestConfig and digs
 * the original call out of the Flowable. addDnsHeaders then builds a header map, which
 * appendHeaders writes into a copied request factory. With caching on, disk cache and network
 * results are concatenated before networkScheduler and ResponseMapper are applied; reflective
 * failures are logged rather than thrown.
 */
package net.zalrorix;

import android.os.Handler;
import android.os.Looper;

import cache.CacheObservables;

import okhttp3.Headers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import netconfig.ErrorHandlerRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import request.RequestConfig;
import request.ResponseMapper;
import request.TypeReference;

public class DnsHeaderInjector {
    /**
     * Only logs if call is null. Any reflective failure is caught and logged, so callers never
     * receive an exception from here.
     */
    public static <T> void appendHeaders(@Nullable retrofit2.Call<T> call, @NotNull Map<String, String> dnsHeaders) {
        if (call == null) {
            HttpLogger.logDebug("call is null");
            return;
        }
        try {
            // A call that is not an ExecutorCallbackCall makes the field read throw, which is only
            // logged, and processing continues with the call as given.
            try {
                // Unwrap the delegate call of Retrofit's executor callback wrapper
                Class<?> clazz = Class.forName("retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall");
                Field f = clazz.getDeclaredField("delegate");
                f.setAccessible(true);

                Object objCall = f.get(call);
                if (objCall instanceof retrofit2.Call) {
                    call = (retrofit2.Call<T>) objCall;
                }
                HttpLogger.logDebug("found call from ExecutorCallbackCall");
            } catch (Exception e) {
                HttpLogger.logDebug("exception occur: " + e.getMessage() + ", continue.");
            }
            // Replace the headers on a copy of the call's request factory owned by this call
            Field f = call.getClass().getDeclaredField("requestFactory");
            f.setAccessible(true);
            Object factory = f.get(call);

            HttpLogger.logDebug("factory: " + factory);

            if (factory != null) {
                // The copy is written back before the headers are edited, so the original factory
                // object is never modified.
                factory = copyRequestFactory(factory);
                f.set(call, factory);
                Field headersFields = factory.getClass().getDeclaredField("headers");
                headersFields.setAccessible(true);
                Headers oldHeaders = (Headers) headersFields.get(factory);
                Headers newHeaders;
                // With no existing headers, the map becomes the whole header set. Otherwise each
                // key is removed before it is added, so a DNS header replaces any same-named
                // header instead of duplicating it.
                if (oldHeaders == null) {
                    newHeaders = Headers.of(dnsHeaders);
                } else {
                    Headers.Builder builder = oldHeaders.newBuilder();
                    for (Map.Entry<String, String> entry : dnsHeaders.entrySet()) {
                        builder.removeAll(entry.getKey()).add(entry.getKey(), entry.getValue());
                    }
                    newHeaders = builder.build();
                }
                HttpLogger.logDebug("headers: " + newHeaders);
                headersFields.set(factory, newHeaders);

                HttpLogger.logDebug("append headers success");
            } else {
                HttpLogger.logDebug("request factory is null");
            }
        } catch (Exception e) {
            HttpLogger.logDebug("append headers fail: " + e.getMessage());
        }
    }

    /**
     * Builds a fresh factory by calling the static parseAnnotations with the registry's Retrofit
     * and the same method. It then copies every non-static field across, so the copy matches the
     * original field for field while being a separate object.
     */
    private static Object copyRequestFactory(Object factory) throws Exception {
        Class<?> clazz = factory.getClass();
        Field methodField = clazz.getDeclaredField("method");
        methodField.setAccessible(true);
        Method parse = clazz.getDeclaredMethod("parseAnnotations", retrofit2.Retrofit.class, Method.class);
        parse.setAccessible(true);
        Object copy = parse.invoke(null, ErrorHandlerRegistry.getInstance().getRetrofit(), methodField.get(factory));
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(copy, field.get(factory));
            }
        }
        return copy;
    }

    @NotNull
    public static <T> Flowable<T> applyDnsRequest(@NotNull Flowable<T> source, @NotNull TypeReference<T> reference) {
        // Taking the pending config also clears it, so one config set on this thread affects
        // exactly one applyDnsRequest call.
        RequestConfig<?> config = PendingRequestHolder.takePending();
        if (config != null) {
            retrofit2.Call<T> call = findOriginalCall(source);
            addDnsHeaders(call, config);

            // Caching needs both a resolved response type and a found call; otherwise the source
            // is kept. concat subscribes to the network part only after the disk cache part
            // completes, so cached data is emitted first.
            if (config.isCacheEnabled()) {
                Type type = resolveResponseType(reference);
                if (type != null && call != null) {
                    source = Flowable.concat(
                            CacheObservables.observeDiskCache(call, type)
                                    .toFlowable(BackpressureStrategy.BUFFER),
                            CacheObservables.observeNetwork(call)
                                    .toFlowable(BackpressureStrategy.BUFFER));
                }
            }
        }

        // Results are observed on the main thread when there is no config or the config asks for
        // it; subscription uses networkScheduler either way.
        return (config == null || config.isCallbackOnMainThread() ? source.observeOn(AndroidSchedulers.mainThread()) : source)
                .subscribeOn(networkScheduler())
                .compose(ResponseMapper.INSTANCE);
    }

    @NotNull
    public static Scheduler networkScheduler() {
        Executor networkExecutor = ErrorHandlerRegistry.getInstance().getRetrofit().callbackExecutor();
        boolean isHandlerOffMainLooper = false;
        try {
            // Use the callback executor only when its handler does not run on the main looper
            Class<?> clazz = Class.forName("retrofit2.Platform$Android$MainThreadExecutor");
            Field f = clazz.getDeclaredField("handler");
            f.setAccessible(true);
            Handler handler = (Handler) f.get(networkExecutor);

            isHandlerOffMainLooper = handler != null && (handler.getLooper() != Looper.getMainLooper());
        } catch (Exception ignored) { }
        // A missing class, an executor of another type or a null handler leaves the flag false,
        // which selects Schedulers.io.
        if (isHandlerOffMainLooper && networkExecutor != null) {
            return Schedulers.from(networkExecutor);
        } else {
            return Schedulers.io();
        }
    }

    @Nullable
    public static <T> retrofit2.Call<T> findOriginalCall(Flowable<T> flowable) {

        retrofit2.Call<T> originalCall = null;
        // Any change in the expected chain of private fields lands in the catch, and null is
        // returned.
        try {
            // Walk source -> upstream -> upstream to reach the wrapped call
            Field fSource = flowable.getClass().getSuperclass().getDeclaredField("source");
            fSource.setAccessible(true);
            Object objMaybeFlatMapPublisher = fSource.get(flowable);

            Field fUpStream = objMaybeFlatMapPublisher.getClass().getDeclaredField("upstream");
            fUpStream.setAccessible(true);

            Object objOnFlowableErrorManager = fUpStream.get(objMaybeFlatMapPublisher);

            Field fInnerUpStream = objOnFlowableErrorManager.getClass().getDeclaredField("upstream");
            fInnerUpStream.setAccessible(true);

            Object objZeroReturn = fInnerUpStream.get(objOnFlowableErrorManager);

            Field fOriginalCall = objZeroReturn.getClass().getDeclaredField("originalCall");
            fOriginalCall.setAccessible(true);

            originalCall = (retrofit2.Call<T>) fOriginalCall.get(objZeroReturn);

            HttpLogger.logDebug("found call from flowable");
        } catch (Exception e) {
            HttpLogger.logDebug("findFlowableCall error: " + e.getMessage());
        }
        return originalCall;
    }

    @Nullable
    public static <T> Type resolveResponseType(TypeReference<T> reference) {
        // Reads T from an anonymous subclass such as new TypeReference<List<User>>(){}, giving
        // List<User>; a subclass without type arguments yields null.
        Type sp = reference.getClass().getGenericSuperclass();
        if (sp instanceof ParameterizedType) {
            return ((ParameterizedType) sp).getActualTypeArguments()[0];
        } else {
            return null;
        }
    }

    public static <T> void addDnsHeaders(@Nullable retrofit2.Call<T> call, RequestConfig<?> config) {
        // Registry DNS headers are merged only when DNS is enabled. The three flag headers are
        // always added as "1" or "0", so the request carries them even with DNS off.
        Map<String, String> dnsHeaders = new HashMap<>();
        if (config.isDnsEnabled()) {
            Map<String, String> headers = ErrorHandlerRegistry.getInstance().getDnsHeaders();
            if (headers != null) {
                dnsHeaders.putAll(headers);
            }
        }
        dnsHeaders.put("tcl-dns-enabled", config.isDnsEnabled() ? "1" : "0");
        dnsHeaders.put("tcl-dns-sync-request", config.isSyncRequest() ? "1" : "0");
        dnsHeaders.put("tcl-dns-continue-default-request", config.isContinueDefaultRequest() ? "1" : "0");
        HttpLogger.logDebug("acme dns headers: " + dnsHeaders);
        DnsHeaderInjector.appendHeaders(call, dnsHeaders);
    }
}
