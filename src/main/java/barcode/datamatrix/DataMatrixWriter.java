package barcode.datamatrix;

import barcode.WriterAdapter;

/**
 * Writes DATA_MATRIX through ZXing's DataMatrixWriter.
 */
public final class DataMatrixWriter extends WriterAdapter {
    public DataMatrixWriter() {
        super(new com.google.zxing.datamatrix.DataMatrixWriter());
    }
}
