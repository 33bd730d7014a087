/*
 * Chooses JSON or XML conversion per Retrofit method from its Protocol annotation. A value of
 * "json" picks the Gson converter, "xml" picks the XML converter, and any other value or a missing
 * annotation falls back to Gson. Both delegate factories are created once per instance and reused
 * for every method.
 */
package net.calranix;

import com.ralsadex.ff.component.core.http.core.annotation.Protocol;

import io.reactivex.annotations.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import xmlconverter.XmlConverterFactory;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

public class ProtocolConverterFactory extends Converter.Factory {

    /**
     * Both delegates are built when this factory is constructed, so GsonConverterFactory.create
     * runs even if every method uses XML.
     */
    private final Converter.Factory xmlConverter = XmlConverterFactory.create();
    private final Converter.Factory gsonConverter = GsonConverterFactory.create();

    public static ProtocolConverterFactory create() {
        return new ProtocolConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request selection reads the method annotations, not the parameter annotations. The first
        // Protocol with "json" or "xml" wins, and a Protocol with another value leaves the scan
        // running over the remaining annotations.
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof Protocol) {
                String proto = ((Protocol) annotation).value();
                if ("json".equals(proto)) {
                    return gsonConverter.requestBodyConverter(type, annotations, methodAnnotations, retrofit);
                } else if ("xml".equals(proto)) {
                    return xmlConverter.requestBodyConverter(type, annotations, methodAnnotations, retrofit);
                }
            }
            // 其他的可当json 处理
        }
        // When no annotation chose a format, the body is written as JSON.
        return gsonConverter.requestBodyConverter(type, annotations, methodAnnotations, retrofit);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Response selection reads the method's annotations passed by Retrofit, with the same
        // first-match rule and the same JSON fallback.
        for (Annotation annotation : annotations) {
            if (annotation instanceof Protocol) {
                String proto = ((Protocol) annotation).value();
                if ("json".equals(proto)) {
                    return gsonConverter.responseBodyConverter(type, annotations, retrofit);
                } else if ("xml".equals(proto)) {
                    return xmlConverter.responseBodyConverter(type, annotations, retrofit);
                }
            }
            // 其他的可当json 处理
        }
        return gsonConverter.responseBodyConverter(type, annotations, retrofit);
    }
}
