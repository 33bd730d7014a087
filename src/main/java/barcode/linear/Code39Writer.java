package barcode.linear;

import barcode.WriterAdapter;

/**
 * Writes CODE_39 through ZXing's Code39Writer.
 */
public final class Code39Writer extends WriterAdapter {
    public Code39Writer() {
        super(new com.google.zxing.oned.Code39Writer());
    }
}
