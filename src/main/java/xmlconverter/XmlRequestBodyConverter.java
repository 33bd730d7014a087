package xmlconverter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;

import retrofit2.Converter;

import yf.v_2;
import yf.z_2;

/**
 * Serializes a request value to XML with the shared XStream instance.
 */
public class XmlRequestBodyConverter<T> implements Converter<T, z_2> {
    private final XStream xStream;

    private static final v_2
            MEDIA_TYPE = v_2.g("application/xml; charset=UTF-8");

    public XmlRequestBodyConverter(XStream xStream) {
        this.xStream = xStream;
    }

    @Override
    @Nullable
    public z_2 convert(@NonNull T value) throws IOException {
        // The string is encoded as UTF-8 bytes to match the charset declared in MEDIA_TYPE.
        String xml = xStream.toXML(value);
        return z_2.e(MEDIA_TYPE, xml.getBytes("UTF-8"));
    }
}
