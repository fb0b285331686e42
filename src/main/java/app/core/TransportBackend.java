/*
 * Backend contract: sends a request for a BackendResponse and transforms one SessionState into
 * another.
 */
package app.core;

public interface TransportBackend {
  com.google.android.datatransport.runtime.backends.BackendResponse send(com.google.android.datatransport.runtime.backends.BackendRequest request);

  SessionState transform(SessionState sessionState);
}
