package barcode.linear;

import barcode.WriterAdapter;

/**
 * Writes CODE_93 through ZXing's Code93Writer.
 */
public final class Code93Writer extends WriterAdapter {
    public Code93Writer() {
        super(new com.google.zxing.oned.Code93Writer());
    }
}
