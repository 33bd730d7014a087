/*
 * Parses a JSON response body into T and then lets registered ApiErrorInterceptors turn the parsed
 * value into an ApiException. Parsing uses the given TypeAdapter, anything left after the
 * top-level value is rejected, and the body is closed on every path. All throwables, including the
 * ApiException, leave the method unwrapped.
 */
package net.calranix;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.ralsadex.ff.component.core.http.core.exception.ApiException;

import net.zalrorix.HttpLogger;

import handler.ApiErrorInterceptor;

import com.google.gson.stream.JsonReader;

import netconfig.ErrorHandlerRegistry;

import retrofit2.Converter;

import okhttp3.ResponseBody;

/**
 * Convert JSON to objects
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) {
        try {
            long start = System.currentTimeMillis();
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            try {
                T result = adapter.read(jsonReader);
                // The logged time covers only adapter.read, before the trailing-content check.
                HttpLogger.logDebug("-> json解析耗时：" + (System.currentTimeMillis() - start));
                // A body such as {"a":1}{"b":2} fails here, because only the first value was
                // consumed.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                // Only the first interceptor whose canHandle accepts the result decides. If its
                // exception is non-null it is thrown; if null, the loop stops and the result is
                // returned without asking later interceptors.
                for (ApiErrorInterceptor eh : ErrorHandlerRegistry.getInstance().getInterceptors()) {
                    if (eh.canHandle(result)) {
                        ApiException e = eh.create(result);
                        if (e != null) {
                            throw e;
                        }
                        break;
                    }
                }
                return result;
            } finally {
                // The body is closed even when parsing or an interceptor throws.
                value.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
