/*
 * Task that asks a bound remote service to cancel the downloads with the given ids on behalf of
 * this app's package. Results arrive through a Listener tied to the callback. If the remote call
 * throws RemoteException, the error is logged with the ids and the callback receives it wrapped in
 * a RuntimeException.
 */
package app.core;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class CancelDownloadsTask extends Task2 {
   public final ServiceHolder service;
   public final List ids;
   public final TaskCompletionHolder callback;

   public CancelDownloadsTask(ServiceHolder service, TaskCompletionHolder task, List ids, TaskCompletionHolder callback) {
      super(task);
      this.service = service;
      this.ids = ids;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // Copies the ids into an ArrayList, the form that is handed to the remote call.
      ArrayList list = ServiceHolder.toArrayList(this.ids);

      try {
         ((Service) ServiceHolder.getConnection(this.service).getService()).cancelDownloads(ServiceHolder.getPackageName(this.service), list, ServiceHolder.getOptions(), new Listener<>(this.service, this.callback, (byte[]) null));
      } catch (RemoteException e) {
         ServiceHolder.getLogger().error(e, "cancelDownloads(%s)", this.ids);
         // Completing the callback with a failure keeps anyone waiting on it from blocking
         // forever.
         this.callback.trySetException(new RuntimeException(e));
      }

   }
}
