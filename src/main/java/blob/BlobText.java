package blob;

import java.nio.charset.StandardCharsets;

/** Text stored as a blob in the rule databases. */
public class BlobText {

    public static String fromBlob(byte[] blob) {
        return blob == null ? null : new String(blob, StandardCharsets.UTF_8);
    }
}
