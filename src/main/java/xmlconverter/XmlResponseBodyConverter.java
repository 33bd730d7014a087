package xmlconverter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thoughtworks.xstream.XStream;

import retrofit2.Converter;

import okhttp3.ResponseBody;

/**
 * Deserializes XML into T, permitting only T's hierarchy and, for the app's own types, their package
 * tree.
 */
public class XmlResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final XStream xStream;

    public XmlResponseBodyConverter(Class<T> c, XStream xStream) {
        this.xStream = xStream;
        // Each converter adds to the allowed types on the shared XStream, so permissions pile up
        // across response types.
        this.xStream.allowTypeHierarchy(c);
        Package p = c.getPackage();
        // Classes in the default package have no Package, and platform classes (java.lang, ...) come
        // from another class loader, so only the hierarchy rule is added for them.
        if (p != null && c.getClassLoader() == XmlResponseBodyConverter.class.getClassLoader()) {
            this.xStream.allowTypesByWildcard(new String[]{p.getName() + ".**"});
        }
    }

    @Override
    @Nullable
    public T convert(@NonNull ResponseBody value) {
        try {
            return (T) xStream.fromXML(value.byteStream());
        } finally {
            value.close();
        }
    }
}
