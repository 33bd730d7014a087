/*
 * Renders text as a PDF417 barcode BitMatrix. encode reads options from the hints map,
 * encodeScaled builds the barcode, turns it to match the requested orientation and picks the
 * largest integer scale that fits, and buildMatrix copies the modules into a bit matrix with a
 * margin on every side. The result can be larger than the requested size when the barcode does not
 * fit at scale 1.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

import barcode.Encoder;

public final class PDF417Writer implements Encoder {
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
    if (format != BarcodeFormat.PDF_417) throw new IllegalArgumentException("Can only encode PDF_417, but got ".concat(String.valueOf(format)));
    PDF417 encoder = new PDF417();
    // Without hints, the margin is 30 and the error correction level is 2.
    int margin = 30, errorCorrectionLevel = 2/* set default value */;
    if (hints != null) {
      // Hint values are read through toString, so a string such as "true" or "TEXT" works as well
      // as a typed value; an unparsable value throws.
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        // This hint must be a Dimensions instance, or the cast fails.
        Dimensions d = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(d.getMaxCols(), d.getMinCols(), d.getMaxRows(), d.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
    }
    return encodeScaled(encoder, contents, errorCorrectionLevel, width, height, margin);
  }
  private static BitMatrix encodeScaled(PDF417 enc, String contents, int ecl, int width, int height, int margin) throws WriterException {
    enc.generateBarcodeLogic(contents, ecl);
    // The unit matrix is scaled 1 horizontally and 4 vertically, the same 1:4 ratio later used for
    // larger scales.
    byte[][] matrix = enc.getBarcodeMatrix().getScaledMatrix(1, 4);
    boolean rotated = false;
    // Rotation happens when the requested shape, taller than wide or not, differs from the
    // barcode's shape, so a wide barcode drawn into a tall area is turned 90 degrees.
    if ((height > width) != (matrix[0].length < matrix.length)) {
      matrix = rotate90(matrix);
      rotated = true;
    }
    // The scale is the smaller of the two fits. For width 400 over 100 columns it is 4, and for
    // height 150 over 60 rows it is 2, so 2 is used. At 1 or 0 the unit matrix is kept as is.
    int scale = width / matrix[0].length;
    int scaleY = height / matrix.length;
    if (scaleY < scale) scale = scaleY;
    if (scale > 1) {
      // The scaled matrix is rebuilt from the unrotated barcode, so the rotation must be applied
      // again.
      matrix = enc.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
      if (rotated) matrix = rotate90(matrix);
    }
    return buildMatrix(matrix, margin);
  }
  private static byte[][] rotate90(byte[][] matrix) {
    int oldCols = matrix[0].length;
    int oldRows = matrix.length;
    byte[][] newMatrix = new byte[oldCols][oldRows];
    for (int i=0; i < matrix.length; i++) {
      // Row i becomes column oldRows-1-i, which turns the matrix clockwise: the first row ends up
      // as the last column.
      int newColumn = matrix.length - i - 1;
      for (int j=0; j < matrix[0].length; j++) newMatrix[j][newColumn] = matrix[i][j];
    }
    return newMatrix;
  }
  private static BitMatrix buildMatrix(byte[][] matrix, int margin) {
    // Now expand it into a bit matrix
    BitMatrix b = new BitMatrix(matrix[0].length + margin * 2, matrix.length + margin * 2);
    b.clear();
    // Rows are written from the bottom of the content area upward, so matrix row 0 lands just
    // above the bottom margin and the image is flipped vertically. Only cells equal to 1 are set.
    for (int r=b.getHeight()-margin-1,y=0; y < matrix.length; y++,r--) {
      byte[] row = matrix[y];
      for (int c=0,X=0; X < matrix[0].length; X++,c++) {
        if (row[X] == 1) b.set(c + margin, r);
      }
    }
    return b;
  }
}
