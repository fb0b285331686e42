/*
 * Android binder interface for a remote service that reports its name and accepts boolean flag
 * updates.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteFlagService extends IInterface {
    String getName() throws RemoteException;
    boolean updateFlag(boolean value) throws RemoteException;
}
