/*
 * Sends one chunk-transferred notice over a remote service connection, with the chunk's index,
 * transfer id, file name and chunk count packed into metadata. Every value is fixed in the
 * constructor and only read when notifyChunkTransferred runs. If the remote call throws a
 * RemoteException, the stored callback is failed rather than the exception being passed up to the
 * caller.
 */
package app.core;

import android.os.RemoteException;

/**
 * Notifies the remote service that a chunk was transferred.
 */
public final class ChunkTransferNotifier extends Task2 {
  public final ServiceHolder service;
  public final int chunkIndex;
  public final String transferId;
  public final String fileName;
  public final int chunkCount;
  public final Callback callback;

  public ChunkTransferNotifier(ServiceHolder service, Callback parent, int chunkIndex,
      String transferId, String fileName, int chunkCount, Callback callback) {
    // The parent callback goes to Task2. The separate callback field is the one the Listener and
    // the failure path use.
    super(parent);
    this.service = service;
    this.chunkIndex = chunkIndex;
    this.transferId = transferId;
    this.fileName = fileName;
    this.chunkCount = chunkCount;
    this.callback = callback;
  }

  @Override
  public void notifyChunkTransferred() {
    // The connection's service object is cast to ChunkTransferService. If it holds another type, a
    // ClassCastException escapes, because the catch only handles RemoteException.
    try {
      ((ChunkTransferService) ServiceHolder.getConnection(service).getService()).notifyChunkTransferred(
          ServiceHolder.getClientInfo(service),
          ServiceHolder.buildChunkMetadata(chunkIndex, transferId, fileName, chunkCount),
          ServiceHolder.createCallbackInfo(),
          new Listener<>(service, callback, (char[]) null));
    } catch (RemoteException e) {
      // The RemoteException is logged and fails the callback, so the caller sees the failure.
      ServiceHolder.getLogger().error(e, "notifyChunkTransferred");
      callback.trySetException(new RuntimeException(e));
    }
  }
}
