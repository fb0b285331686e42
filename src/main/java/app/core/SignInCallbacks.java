/*
 * Binder callback interface through which sign-in operations report their outcomes, either as
 * Status objects or as the library's response types, including the signed-in account on success.
 */
package app.core;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    public void onAccountResult(ej result, dh3 response);

    public void onSignInStatus(ii3 response);

    public void onRevoke(yh3 response);

    public void onSignOut(Status status);

    public void onDisconnect(Status status);

    public void onSignInSuccess(Status status, GoogleSignInAccount account);
}
