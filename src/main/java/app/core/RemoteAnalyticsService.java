/*
 * Binder interface to a remote service offering two module-loading calls keyed by a string and an
 * int, two int-flag lookups and a version query.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAnalyticsService extends IInterface {

    WrappedObject loadModule(WrappedObject wrapper, String key, int i) throws RemoteException;

    WrappedObject loadModuleV2(WrappedObject wrapper, String key, int i) throws RemoteException;

    int getIntFlag(WrappedObject wrapper, String key, boolean flag) throws RemoteException;

    int getIntFlagResult(WrappedObject wrapper, String key, boolean flag) throws RemoteException;

    int getVersion() throws RemoteException;
}
