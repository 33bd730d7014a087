/*
 * Turns an empty response body into null before conversion and leaves every other body to the next
 * converter registered after this factory. Retrofit must list this factory ahead of the converter
 * that should do the real parsing.
 */
package net.calranix;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

public class EmptyAsNullConverterFactory extends Converter.Factory{

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> convertOrNull(delegate, body);
    }

    /**
     * 如果返回的body为空,将body转为null
     */
    private static Object convertOrNull(Converter<ResponseBody, Object> delegate,
                                        ResponseBody body) {
        try {
            // Only a declared length of 0 counts as empty; an unknown length (-1) still goes to
            // the delegate.
            if (body.contentLength() == 0) {
                return null;
            }
            return delegate.convert(body);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    /**
     * The unchecked cast is erased, so the original throwable, checked or not, leaves unchanged
     * without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
