package xmlconverter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serializes a request value to XML with the shared XStream instance.
 */
public class XmlRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private final XStream xStream;

    private static final MediaType
            MEDIA_TYPE = MediaType.get("application/xml; charset=UTF-8");

    public XmlRequestBodyConverter(XStream xStream) {
        this.xStream = xStream;
    }

    @Override
    @Nullable
    public RequestBody convert(@NonNull T value) throws IOException {
        // The string is encoded as UTF-8 bytes to match the charset declared in MEDIA_TYPE.
        String xml = xStream.toXML(value);
        return RequestBody.create(MEDIA_TYPE, xml.getBytes("UTF-8"));
    }
}
