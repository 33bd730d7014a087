package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Implementation of this interface is able to render a String as a {@link BitMatrix}.
 */
public interface Encoder {

    /**
     * Renders contents for the given format at the requested size. Hints may tune the output, and
     * a WriterException means the contents could not be encoded.
     */
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                     Map<EncodeHintType,?> hints) throws WriterException;
}
