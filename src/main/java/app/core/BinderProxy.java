/*
 * Base for Binder proxies: callers build a request with newRequestParcel, which writes the
 * interface descriptor, then pass it to transactForReply or transactOneway. Both methods take
 * ownership of the request and recycle it. Both rethrow any exception the remote side wrote, and
 * checked exceptions come out unchecked.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Base class for Binder proxies.
 */
public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Returns the reply, which the caller must recycle; on failure the reply is recycled here
     * before the error propagates.
     */
    public final Parcel transactForReply(int i, Parcel parcel) {
        Parcel obtain;
        try {
            obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                // Rethrows an exception written by the remote side into the reply.
                obtain.readException();
                return obtain;
            } catch (Throwable e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            // The throw keyword tells the compiler this path ends, although the helper throws on
            // its own.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Transacts with flags 0, so it waits for the reply and checks it for a remote exception
     * before recycling both parcels.
     */
    public final void transactOneway(int i, Parcel parcel) {
        Parcel obtain;
        try {
            obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
