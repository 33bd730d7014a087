package binary;

/** Reads numbers out of a byte array. */
public class ByteReader {

    /** The 4-byte int at the offset, low byte first. */
    public static int readInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff)
                | (bytes[offset + 1] & 0xff) << 8
                | (bytes[offset + 2] & 0xff) << 16
                | (bytes[offset + 3] & 0xff) << 24;
    }
}
