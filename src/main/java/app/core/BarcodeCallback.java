package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands what the detector finds to a {@link Listener} on the main thread, wherever the detector
 * ran.
 */
public final class BarcodeCallback {
    public interface Listener {
        void onScanError(Exception e);

        void onBarcodeDetected(Barcode2 barcode);
    }

    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BarcodeCallback(Listener listener) {
        this.listener = listener;
    }

    void barcodeDetected(Barcode2 barcode) {
        mainHandler.post(() -> listener.onBarcodeDetected(barcode));
    }

    void scanError(Exception e) {
        mainHandler.post(() -> listener.onScanError(e));
    }

    /** Drops results not handed over yet, so nothing arrives after the source stopped. */
    void cancel() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
