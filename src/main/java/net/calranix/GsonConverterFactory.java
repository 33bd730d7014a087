/*
 * Builds Retrofit converters that read and write bodies as JSON through one Gson instance.
 * create() derives that instance from the shared GsonUtils Gson, while create(Gson) accepts any
 * instance. Each converter method looks up a TypeAdapter for the declared type and wraps it in the
 * matching request or response converter.
 */
package net.calranix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ralsadex.ff.component.utils.common.GsonUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

public class GsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using the shared {@link Gson} instance for conversion.
     */
    public static GsonConverterFactory create() {
        // newBuilder copies the shared instance's settings, so applyDefaults changes only this
        // factory's Gson and not the shared one.
        return create(GsonUtils.getInstance().newBuilder().applyDefaults().build());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        // Rejecting null here keeps a missing Gson from failing later, at the first request.
        if (gson == null) throw new NullPointerException("gson is null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                            Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved once per type when Retrofit asks for the converter, not on each
        // call.
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                              Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
