/*
 * Unpacks incoming binder transactions for the asset-pack extraction service and forwards them to
 * abstract handlers. Code 2 passes a Bundle and a callback to j0, code 3 passes only the callback
 * to f0, and any other code returns false to report it unhandled.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AssetPackExtractionServiceStub extends ze3 implements qg3 {
    public AssetPackExtractionServiceStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }

    @Override
    public final boolean S0(int i, Parcel parcel) {
        ug3 callback;
        ug3 callback2;
        if (i != 2) {
            if (i != 3) {
                return false;
            }
            // The Bundle is read first because parcel fields are consumed in the order they were
            // written; only after it is consumed does readStrongBinder reach the callback binder.
            Bundle bundle = df3.a(parcel, Bundle.CREATOR);
            IBinder binder = parcel.readStrongBinder();
            if (binder == null) {
                callback2 = null;
            } else {
                // queryLocalInterface returns the callback object itself when the caller is in the
                // same process; otherwise the raw binder is wrapped in a new sg3.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (localInterface instanceof ug3) {
                    callback2 = (ug3) localInterface;
                } else {
                    callback2 = new sg3(binder);
                }
            }
            f0(callback2);
            return true;
        }
        Bundle bundle2 = df3.a(parcel, Bundle.CREATOR);
        IBinder binder2 = parcel.readStrongBinder();
        if (binder2 == null) {
            callback = null;
        } else {
            IInterface localInterface2 = binder2.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
            if (localInterface2 instanceof ug3) {
                callback = (ug3) localInterface2;
            } else {
                callback = new sg3(binder2);
            }
        }
        j0(bundle2, callback);
        return true;
    }
}
