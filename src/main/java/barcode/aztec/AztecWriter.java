package barcode.aztec;

import barcode.WriterAdapter;

/**
 * Writes AZTEC through ZXing's AztecWriter.
 */
public final class AztecWriter extends WriterAdapter {
    public AztecWriter() {
        super(new com.google.zxing.aztec.AztecWriter());
    }
}
