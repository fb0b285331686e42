package app.core;

import android.content.Context;
import stubs.camera.FrameSource;
import stubs.camera.QrDetector;

/**
 * A camera that looks for QR codes: each frame goes to the detector (the stand-in
 * stubs.camera.QrDetector), and a code it reads reaches the {@link BarcodeCallback} on the main
 * thread. A frame without a code gives nothing; a code that cannot be read gives onScanError.
 */
public class QrCameraSource extends CameraSource {
    private BarcodeCallback callback;

    /** {@code context} may be null: the stand-in camera (stubs.camera) needs nothing from it. */
    public QrCameraSource(Context context) {}

    public void setBarcodeCallback(BarcodeCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onFrame(FrameSource.Frame frame) {
        if (callback == null) {
            return;
        }
        try {
            String text = QrDetector.detect(frame);
            if (text != null) {
                callback.barcodeDetected(new Barcode2(text));
            }
        } catch (Exception e) {
            callback.scanError(e);
        }
    }

    /** Also drops results of earlier frames that the main thread has not handled yet. */
    @Override
    public void stop() {
        super.stop();
        if (callback != null) {
            callback.cancel();
        }
    }
}
