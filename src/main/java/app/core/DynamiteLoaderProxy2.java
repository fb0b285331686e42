/*
 * Client-side binder proxy for the interface named in the constructor. Each method packs its
 * arguments into a request parcel, sends it with a fixed transaction code and reads one value from
 * the reply. The write order in each method has to match what the remote side reads for that code.
 * Each reply is recycled only after its result has been read out. Methods that share a signature
 * differ only in their code: 3 versus 5 for the int results, 4 versus 2 for the wrapper results.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy2 extends BinderProxyBase implements RemoteAnalyticsService {
    public DynamiteLoaderProxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int getIntFlag(IObjectWrapper iObjectWrapper, String name, boolean flag) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelWriter.writeInterface(request, iObjectWrapper);
        request.writeString(name);
        SafeParcelWriter.writeBoolean(request, flag);
        Parcel reply = transactAndReadReply(3, request);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Sends code 6 with no arguments of its own and returns the reply's int.
        Parcel reply = transactAndReadReply(6, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper getBundle(IObjectWrapper iObjectWrapper, String name, int value) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelWriter.writeInterface(request, iObjectWrapper);
        request.writeString(name);
        request.writeInt(value);
        Parcel reply = transactAndReadReply(4, request);
        // The reply's strong binder is wrapped as an IObjectWrapper before the reply is recycled,
        // since the parcel cannot be read afterwards.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper getBundleResult(IObjectWrapper iObjectWrapper, String name, int value) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelWriter.writeInterface(request, iObjectWrapper);
        request.writeString(name);
        request.writeInt(value);
        // Same request layout as getBundle, but sent with code 2.
        Parcel reply = transactAndReadReply(2, request);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int getIntFlagResult(IObjectWrapper iObjectWrapper, String name, boolean flag) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelWriter.writeInterface(request, iObjectWrapper);
        request.writeString(name);
        SafeParcelWriter.writeBoolean(request, flag);
        // Same request layout as getIntFlag, but sent with code 5.
        Parcel reply = transactAndReadReply(5, request);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
