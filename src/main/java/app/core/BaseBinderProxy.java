/*
 * Sends binder transactions to a remote object under a fixed interface descriptor. A caller gets a
 * request parcel with the token already written, fills in the arguments, then passes it to one of
 * the transact methods. Those methods take ownership of the request and always recycle it. Remote
 * exceptions in the reply are rethrown without a checked-exception declaration.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BaseBinderProxy implements IInterface {

    public final IBinder remote;

    public final String descriptor;

    public BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * The token has to come before any arguments so that the receiving side can check the
     * descriptor first.
     */
    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Returns the reply after readException has passed, and the caller must recycle it. If the
     * call fails, the reply is recycled here before the rethrow. The request is recycled in every
     * case.
     */
    public final Parcel transactAndReadExceptionReturnReply(int i, Parcel parcel) {
        try {
            Parcel parcel2 = Parcel.obtain();
            try {
                // Flags 0 makes a two-way call, so a reply is read back.
                this.remote.transact(i, parcel, parcel2, 0);
                parcel2.readException();
            } catch (Throwable e) {
                parcel2.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return parcel2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void transactAndReadException(int i, Parcel parcel) {
        try {
            Parcel parcel2 = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, parcel2, 0);
                parcel2.readException();
            } finally {
                parcel.recycle();
                parcel2.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
