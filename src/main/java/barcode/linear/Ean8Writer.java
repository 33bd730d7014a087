package barcode.linear;

import barcode.WriterAdapter;

import com.google.zxing.oned.EAN8Writer;

/**
 * Writes EAN_8 through ZXing's EAN8Writer.
 */
public final class Ean8Writer extends WriterAdapter {
    public Ean8Writer() {
        super(new EAN8Writer());
    }
}
