// Stand-in for the native barcode detector: decodes the QR code in a frame with ZXing core.
package stubs.camera;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.EnumMap;
import java.util.Map;

/** Finds and reads the QR code that a frame shows. */
public final class QrDetector {
    private QrDetector() {}

    /**
     * The text of the QR code in the frame, or null when the frame shows none. A code that is
     * found but cannot be read (bad checksum or format) throws the ZXing ReaderException.
     */
    public static String detect(FrameSource.Frame frame) throws ReaderException {
        RGBLuminanceSource luminance = new RGBLuminanceSource(frame.width, frame.height, frame.argb);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(luminance)), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
