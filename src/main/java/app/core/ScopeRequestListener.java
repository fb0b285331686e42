/*
 * Callback for a scope request: one method gets the account accessor and the granted scopes, the
 * other gets the failure status.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface ScopeRequestListener {

    void onScopesAuthorized( IAccountAccessor result,
                             Set< Scope > authorizedScopes );

    void onAuthFailed( final ConnectionResult status );

}
