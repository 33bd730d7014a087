/*
 * Chooses a writer for the requested barcode format and forwards the call to it with every
 * argument unchanged, so checks on contents, size and hints happen inside the chosen writer. A new
 * writer is built on each call and no state is kept between calls, so one instance can serve any
 * mix of formats.
 */
package barcode;

import app.qrcode.QrCodeWriter;
import barcode.aztec.AztecWriter;
import barcode.datamatrix.DataMatrixWriter;
import barcode.linear.CodabarWriter;
import barcode.linear.Code39Writer;
import barcode.linear.Code93Writer;
import barcode.linear.Ean13Writer;
import barcode.linear.Ean8Writer;
import barcode.linear.ItfWriter;
import barcode.linear.UpcAWriter;
import barcode.linear.UpcEWriter;
import barcode.pdf417.PDF417Writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.Map;

/**
 * Picks the encoder for the requested format and delegates to it.
 */
public final class FormatDispatchEncoder implements Encoder
{

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException
    {
        Encoder encoder;
        // Thirteen formats are handled; any other value reaches the default branch and throws
        // IllegalArgumentException before encoding starts, and a null format throws
        // NullPointerException at the switch itself.
        switch (format)
        {
            case EAN_8:
                encoder = new Ean8Writer();
                break;
            case UPC_E:
                encoder = new UpcEWriter();
                break;
            case EAN_13:
                encoder = new Ean13Writer();
                break;
            case UPC_A:
                encoder = new UpcAWriter();
                break;
            case QR_CODE:
                encoder = new QrCodeWriter();
                break;
            case CODE_39:
                encoder = new Code39Writer();
                break;
            case CODE_93:
                encoder = new Code93Writer();
                break;
            case CODE_128:
                // ZXing's Code128Writer does not implement Encoder, so its encode method, which
                // takes the same five parameters and may throw WriterException, is adapted to the
                // interface through a method reference.
                encoder = new Code128Writer()::encode;
                break;
            case ITF:
                encoder = new ItfWriter();
                break;
            case PDF_417:
                encoder = new PDF417Writer();
                break;
            case CODABAR:
                encoder = new CodabarWriter();
                break;
            case DATA_MATRIX:
                encoder = new DataMatrixWriter();
                break;
            case AZTEC:
                encoder = new AztecWriter();
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }

        // Any WriterException raised by the chosen writer reaches the caller unchanged.
        return encoder.encode(contents, format, width, height, hints);
    }
}
