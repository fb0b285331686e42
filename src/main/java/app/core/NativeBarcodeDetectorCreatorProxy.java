/*
 * Client-side Binder proxy for creating barcode detectors. createBarcodeDetector writes a wrapped
 * context and the barcode options into a request parcel, sends transaction code 1 through the base
 * class, and turns the binder in the reply into a detector. A binder from the same process is used
 * through its local interface, and any other binder is wrapped in a BarcodeDetectorProxy.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for the native barcode detector creator service.
 */
public final class NativeBarcodeDetectorCreatorProxy extends RemoteServiceProxy2
        implements BarcodeDetectorCreator {

    public NativeBarcodeDetectorCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.vision.barcode.internal.client."
                + "INativeBarcodeDetectorCreator"
        );
    }

    /**
     * Returns the detector's local interface when it lives in this process, a
     * {@link BarcodeDetectorProxy} otherwise, or null when no binder comes back.
     */
    @Override
    public final BarcodeDetectorNative createBarcodeDetector(
            ObjectWrapper context,
            BarcodeOptions options
    ) throws RemoteException {
        Parcel request = obtainRequestParcel();
        // Parcels are read in the order they were written, so the service must read the context
        // first and then the options.
        ParcelUtil.writeStrongInterface(request, context);
        ParcelUtil.writeParcelable(request, options);
        Parcel reply = transactAndRead(1, request);
        IBinder binder = reply.readStrongBinder();
        BarcodeDetectorNative detector;
        if (binder == null) {
            detector = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface(
                    "com.google.android.gms.vision.barcode.internal.client."
                    + "INativeBarcodeDetector"
            );
            // queryLocalInterface returns an object only for a binder that lives in this process,
            // so this branch avoids a second proxy layer.
            if (localInterface instanceof BarcodeDetectorNative) {
                detector = (BarcodeDetectorNative) localInterface;
            } else {
                detector = new BarcodeDetectorProxy(binder);
            }
        }

        // The reply is recycled only after the binder has been read from it, because reading from
        // a recycled parcel would lose the result.
        reply.recycle();
        return detector;
    }
}
