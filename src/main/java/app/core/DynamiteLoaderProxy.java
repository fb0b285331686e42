/*
 * Client-side binder proxy for a module loader. Each method writes the same arguments in the same
 * order: a context wrapper, the module name, the version and an extra wrapper. It then sends them
 * under its own transaction code and wraps the binder that comes back.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends RemoteProxy implements DynamiteLoader {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final aw0 loadModule(aw0 contextWrapper, String moduleName, int moduleVersion, aw0 extraWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(moduleVersion);
        ParcelHelper.writeInterface(data, extraWrapper);
        // Transaction code 2 here, and 3 in loadModuleAlternative, is the only difference between
        // the two calls.
        Parcel reply = transact(2, data);
        aw0 result = aw0.a.T0(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }

    public final aw0 loadModuleAlternative(aw0 contextWrapper, String moduleName, int moduleVersion, aw0 extraWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(moduleVersion);
        ParcelHelper.writeInterface(data, extraWrapper);
        Parcel reply = transact(3, data);
        aw0 result = aw0.a.T0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
