/*
 * Binder stub that unpacks a Bundle from incoming transaction code 1 and hands it to onResult,
 * which subclasses implement. Any other code is left unhandled by returning false.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends BinderBase implements ResultCallback3 {

    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            this.onResult((Bundle)SafeParcelReader.createParcelable(data, Bundle.CREATOR));
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
