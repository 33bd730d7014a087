package xmlconverter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thoughtworks.xstream.XStream;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

/**
 * {@link Converter.Factory} for creating {@link XmlRequestBodyConverter} and {@link XmlResponseBodyConverter}
 * backed by XStream.
 */
public class XmlConverterFactory extends Converter.Factory {

    private XStream xStream;

    public static XmlConverterFactory create() {
        return new XmlConverterFactory();
    }

    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(@NonNull Type type, @NonNull Annotation[] parameterAnnotations,
                                                      @NonNull Annotation[] methodAnnotations, @NonNull Retrofit retrofit) {
        // Only plain classes are handled; parameterized or array types return null so Retrofit
        // tries the next factory.
        if (!(type instanceof Class)) {
            return null;
        }

        if (this.xStream == null) {
            this.xStream = XStreamProvider.getInstance().getXStream();
        }

        return new XmlRequestBodyConverter<>(xStream);
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type,
                                                          @NonNull Annotation[] methodAnnotations, @NonNull Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }

        // Safe cast, since the check above returns null for every non-Class type.
        Class<?> c = (Class<?>) type;

        if (this.xStream == null) {
            this.xStream = XStreamProvider.getInstance().getXStream();
        }

        return new XmlResponseBodyConverter<>(c, xStream);
    }
}
