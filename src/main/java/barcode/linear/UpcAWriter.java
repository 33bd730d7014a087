package barcode.linear;

import barcode.WriterAdapter;

import com.google.zxing.oned.UPCAWriter;

/**
 * Writes UPC_A through ZXing's UPCAWriter.
 */
public final class UpcAWriter extends WriterAdapter {
    public UpcAWriter() {
        super(new UPCAWriter());
    }
}
