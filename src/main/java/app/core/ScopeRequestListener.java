package app.core;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Gets either the account accessor and authorized scopes, or the failure status.
 */
public interface ScopeRequestListener {

    void onScopesAuthorized( AccountAccessor result,
                             Set< Scope > authorizedScopes );

    void onAuthFailed( final ConnectionStatus status );

}
