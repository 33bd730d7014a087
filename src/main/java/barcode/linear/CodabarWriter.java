package barcode.linear;

import barcode.WriterAdapter;

import com.google.zxing.oned.CodaBarWriter;

/**
 * Writes CODABAR through ZXing's CodaBarWriter.
 */
public final class CodabarWriter extends WriterAdapter {
    public CodabarWriter() {
        super(new CodaBarWriter());
    }
}
