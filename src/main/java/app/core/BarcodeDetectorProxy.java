/*
 * Client-side binder stub for a remote barcode detector. Each call obtains a request parcel from
 * the base class, writes its arguments in a fixed order and transacts with a call code: 1 for
 * detect, 2 for detectBitmap and 3 for release. The argument order and codes must match what the
 * remote side reads, or it will decode the wrong data.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BarcodeDetectorProxy extends VisionServiceProxy implements NativeBarcodeDetector {
    public BarcodeDetectorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
    }

    @Override
    public final void release() throws RemoteException {
        transactVoid(3, obtainRequestParcel());
    }

    @Override
    public final DetectedBarcode[] detect(ObjectWrapper objectWrapper, FrameMetadata frameMetadata) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtil.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtil.writeParcelable(obtainRequestParcel, frameMetadata);
        Parcel transactAndRead = transactAndRead(1, obtainRequestParcel);
        // The reply is read into the DetectedBarcode array before recycle, since a recycled parcel
        // must not be read again.
        DetectedBarcode[] barcodes = transactAndRead.createTypedArray(DetectedBarcode.CREATOR);
        transactAndRead.recycle();
        return barcodes;
    }

    @Override
    public final DetectedBarcode[] detectBitmap(ObjectWrapper objectWrapper, FrameMetadata frameMetadata) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtil.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtil.writeParcelable(obtainRequestParcel, frameMetadata);
        Parcel transactAndRead = transactAndRead(2, obtainRequestParcel);
        DetectedBarcode[] barcodes = transactAndRead.createTypedArray(DetectedBarcode.CREATOR);
        transactAndRead.recycle();
        return barcodes;
    }
}
