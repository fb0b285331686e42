/*
 * Client-side binder proxy for the ISignInButtonCreator interface. N0 writes a wrapper and a
 * request into a parcel, sends it as transaction 2, and wraps the returned binder as an aw0.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInButtonCreatorProxy
extends bh3
implements ei3 {
    public SignInButtonCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    @Override
    public final aw0 N0(aw0 wrapper, si3 request) throws RemoteException {
        Parcel parcel = this.S0();
        rh3.b(parcel, wrapper);
        rh3.c(parcel, request);
        Parcel reply = this.T0(2, parcel);
        aw0 result = aw0.a.T0(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read, because a parcel must not be
        // used once it is returned to the pool.
        reply.recycle();
        return result;
    }
}
