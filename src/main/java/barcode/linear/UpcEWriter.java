package barcode.linear;

import barcode.WriterAdapter;

import com.google.zxing.oned.UPCEWriter;

/**
 * Writes UPC_E through ZXing's UPCEWriter.
 */
public final class UpcEWriter extends WriterAdapter {
    public UpcEWriter() {
        super(new UPCEWriter());
    }
}
