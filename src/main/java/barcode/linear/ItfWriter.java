package barcode.linear;

import barcode.WriterAdapter;

import com.google.zxing.oned.ITFWriter;

/**
 * Writes ITF through ZXing's ITFWriter.
 */
public final class ItfWriter extends WriterAdapter {
    public ItfWriter() {
        super(new ITFWriter());
    }
}
