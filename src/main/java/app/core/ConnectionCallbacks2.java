/*
 * API client contract with one success callback and one failure callback.
 */
package app.core;

public interface ConnectionCallbacks2 extends com.google.android.gms.common.api.Api.Client {

  void onConnected();

  void onConnectionFailed(SignInCallbacks signInCallbacks);
}
