package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import app.qrcode.QrCodeWriter;
import barcode.pdf417.PDF417Writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class FormatDispatchEncoderTest {
    private final Encoder encoder = new FormatDispatchEncoder();

    private static String decode(BitMatrix m) throws Exception {
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels);
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        return result.getText();
    }

    @Test
    public void eachFormatEncodesToTheAskedSizeAndReadsBack() throws Exception {
        Map<BarcodeFormat, String> cases = new LinkedHashMap<>();
        cases.put(BarcodeFormat.QR_CODE, "https://example.org/qr?x=1");
        cases.put(BarcodeFormat.PDF_417, "PDF417 text");
        cases.put(BarcodeFormat.EAN_8, "96385074");
        cases.put(BarcodeFormat.UPC_E, "05096893");
        cases.put(BarcodeFormat.EAN_13, "5901234123457");
        cases.put(BarcodeFormat.UPC_A, "036000291452");
        cases.put(BarcodeFormat.CODE_39, "CODE39");
        cases.put(BarcodeFormat.CODE_93, "CODE93");
        cases.put(BarcodeFormat.CODE_128, "Code 128");
        cases.put(BarcodeFormat.ITF, "00012345678905");
        cases.put(BarcodeFormat.CODABAR, "40156");
        cases.put(BarcodeFormat.DATA_MATRIX, "Data Matrix");
        cases.put(BarcodeFormat.AZTEC, "Aztec");
        for (Map.Entry<BarcodeFormat, String> c : cases.entrySet()) {
            BitMatrix m = encoder.encode(c.getValue(), c.getKey(), 400, 200, null);
            assertTrue(c.getKey() + " " + m.getWidth(), m.getWidth() >= 400 || c.getKey() == BarcodeFormat.PDF_417);
            assertEquals(c.getKey().toString(), c.getValue(), decode(m));
        }
        Map<EncodeHintType, Object> hints = Map.of(EncodeHintType.ERROR_CORRECTION, "H", EncodeHintType.MARGIN, 0);
        BitMatrix qr = encoder.encode("hello", BarcodeFormat.QR_CODE, 0, 0, hints);
        assertEquals(21, qr.getWidth());
        assertEquals("hello", decode(qr));
    }

    @Test
    public void badRequestsThrowTheWritersExceptions() {
        assertThrows(IllegalArgumentException.class, () -> encoder.encode("x", BarcodeFormat.MAXICODE, 100, 100, null));
        assertThrows(IllegalArgumentException.class, () -> encoder.encode("", BarcodeFormat.QR_CODE, 100, 100, null));
        assertThrows(IllegalArgumentException.class, () -> encoder.encode("x", BarcodeFormat.QR_CODE, -1, 100, null));
        assertThrows(IllegalArgumentException.class, () -> new QrCodeWriter().encode("x", BarcodeFormat.AZTEC, 100, 100, null));
        assertThrows(IllegalArgumentException.class, () -> new PDF417Writer().encode("x", BarcodeFormat.QR_CODE, 100, 100, null));
        assertThrows(IllegalArgumentException.class, () -> encoder.encode("12AB", BarcodeFormat.EAN_8, 100, 100, null));
    }
}
