package xmlconverter;

import androidx.annotation.NonNull;

import com.thoughtworks.xstream.XStream;

/**
 * One XStream shared by every converter; getInstance has no locking, so a call from two threads at
 * once can build two providers.
 */
public final class XStreamProvider {

    private static XStreamProvider instance = null;

    private final XStream xStream;

    private XStreamProvider() {
        this.xStream = new XStream();
        // Default security must be set before any type permissions are added by the response
        // converters.
        XStream.setupDefaultSecurity(this.xStream);
        this.xStream.autodetectAnnotations(true);
    }

    public static XStreamProvider getInstance() {
        if (instance == null) {
            instance = new XStreamProvider();
        }
        return instance;
    }

    @NonNull
    public XStream getXStream() {
        return xStream;
    }
}
