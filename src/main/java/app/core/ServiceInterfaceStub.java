package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base Binder for an interface that answers its own transactions.
 */
public class ServiceInterfaceStub extends Binder implements IInterface {
    public ServiceInterfaceStub(String descriptor) {
        // With the interface attached, queryLocalInterface returns this object for the descriptor,
        // so in-process callers reach it without parcelling.
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean sentLocally = false;
        if (code <= 0xffffff) {
            // Codes up to 0xffffff belong to this interface; check the caller's descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        } else {
            // Codes above 0xffffff (IBinder.LAST_CALL_TRANSACTION) are system transactions, which
            // Binder handles first.
            sentLocally = super.onTransact(code, data, reply, flags);
        }

        if (sentLocally) {
            // Already handled by Binder itself.
            return true;
        } else {
            // Reached for every interface code and for system codes Binder did not handle.
            return onTransactInternal (code, data, reply, flags);
        }
    }

    /**
     * Handles a transaction that Binder did not handle; subclasses override this.
     *
     * @param code Identifies the operation.
     * @param data Contains the parameters for the operation.
     * @param reply Receives the return values of the operation.
     * @param flags Method call flags, e.g. {@link android.os.IBinder#FLAG_ONEWAY}.
     *
     * @return True if the transaction was handled.
     */
    public boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
