/*
 * Client side of a Binder interface that holds the remote IBinder and its descriptor. Callers take
 * a parcel from obtainRequestParcel, which already carries the interface token, and write their
 * arguments into it. They then call transactVoid or transactAndRead; both recycle the request
 * afterwards.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy2
    implements IInterface {

  public final IBinder binder;

  public final String descriptor;

  public RemoteServiceProxy2(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  public final Parcel obtainRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  public final void transactVoid(int method, Parcel request) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(method, request, reply, 0);
      // readException rethrows any exception the remote side wrote into the reply.
      reply.readException();
    } finally {
      request.recycle();
      reply.recycle();
    }
  }

  /**
   * On success the caller owns the returned reply and must recycle it; on failure it is recycled
   * here before the exception is rethrown.
   */
  public final Parcel transactAndRead(int method, Parcel request) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(method, request, reply, 0);
      reply.readException();
    } catch (Throwable e) {
      reply.recycle();
      throw e;
    } finally {
      request.recycle();
    }
    return reply;
  }

}
