package barcode.linear;

import barcode.WriterAdapter;

import com.google.zxing.oned.EAN13Writer;

/**
 * Writes EAN_13 through ZXing's EAN13Writer.
 */
public final class Ean13Writer extends WriterAdapter {
    public Ean13Writer() {
        super(new EAN13Writer());
    }
}
