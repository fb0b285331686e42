/*
 * Holds the in-progress new-account form as one NewAccountUIModel inside a MutableLiveData and
 * sends the rest to AuthRepository. Most setters change that model object in place without calling
 * setValue, so observers are not notified. Only resetUserData, setNewUserData and setIssuerOnModel
 * publish a new value. login builds a LoginRequest from the model plus the repository's stored
 * token. Other calls read or write repository state: push connection state, the
 * need-to-check-notifications flag and the token.
 */
package app.core;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import nav.gov.hu.icon2fa.auth.data.network.model.LoginCredentials;
import nav.gov.hu.icon2fa.auth.data.network.model.LoginRequest;
import nav.gov.hu.icon2fa.auth.data.network.model.LoginResponse;
import nav.gov.hu.icon2fa.auth.data.network.model.common.EndpointContext;
import nav.gov.hu.icon2fa.auth.data.network.utils.NetworkResource;
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType;
import nav.gov.hu.icon2fa.auth.ui.model.totp.NewAccountUIModel;

public final class NewAccountViewModel extends ViewModel {

    public final AuthRepository repository;
    public final MutableLiveData< NewAccountUIModel > newUserData;

    public boolean enabled;

    @Inject
    public NewAccountViewModel( final AuthRepository repository ) {

        Intrinsics.checkNotNullParameter( repository, "repository" );
        this.repository = repository;
        newUserData = new MutableLiveData<>();
        // Starts with an empty model, so the getters and setters have a non-null value to change
        // until someone replaces it.
        newUserData.setValue( new NewAccountUIModel() );
        enabled = true;
    }

    /**
     * Replaces everything before the first colon with the new issuer. For example, "Old:alice"
     * with "New" gives "New:alice", because the substring keeps the colon. A name without a colon,
     * such as "alice", becomes "New:alice". A missing model or account name leaves the model
     * unchanged.
     */
    public final void updateAccountNameIssuer( final String issuerName ) {

        Intrinsics.checkNotNullParameter( issuerName, "issuerName" );

        final NewAccountUIModel value = newUserData.getValue();
        String accountName = null;

        if( value != null ) accountName = value.getAccountName();
        if( accountName == null ) return;

        if( accountName.contains( ":" ) )
            value.setAccountName( issuerName + accountName.substring( accountName.indexOf( ':' ) ) );
        else setAccountName( issuerName, accountName );
    }

    public final BaseHelper buildRequest() {

        final NewAccountUIModel model = newUserData.getValue();
        // The repository needs a model, so a cleared LiveData fails here instead of passing null
        // on.
        if( model == null ) throw new IllegalArgumentException( "newUserData.value cannot be null" );
        return repository.findAccountMatch( model );
    }

    public final void resetUserData() {

        newUserData.setValue( new NewAccountUIModel() );
    }

    public final List< String > getAccountNames() {

        return repository.getAccountNames();
    }

    public final String getStoredUserName() {

        // Returns the repository's stored token, the same value login sends.
        return repository.getFirebaseToken();
    }

    public final MutableLiveData< NewAccountUIModel > getNewUserData() { return newUserData; }

    public final boolean isEnabled() { return enabled; }

    public final LiveData< NetworkResource< LoginResponse > > login() {

        final NewAccountUIModel value = newUserData.getValue();
        // Returns null, not an empty LiveData, when there is no model; callers must check for it.
        if( value == null ) return null;

        // The password is taken as stored. When it was set through setPassword, it is already a
        // SHA-512 hex digest and not the raw input.
        final LoginCredentials data = new LoginCredentials( value.getLogin(), value.getPassword() );
        final LoginRequest requestParam = new LoginRequest( data, value.getSessionToken(), repository.getFirebaseToken(), "ANDROID", value.getEnvironment(),
                DeviceInfo.getDeviceName(), "1.0", new EndpointContext() );

        return repository.login( requestParam );
    }

    public final boolean isConnectedAndReady() {
        // True only when all three hold: the stored push state equals the CONNECTED constant's
        // name, the remembered flag is set, and the repository holds no accounts.
        return Intrinsics.areEqual( repository.getPushConnectionState(), ConnectionState2.CONNECTED.name() )
               && repository.isNeedToCheckNotifications() && !repository.hasAccounts();
    }

    public final boolean isAccountValid() {

        final NewAccountUIModel value = newUserData.getValue();
        // Runs repository.addAccount with the current model each time it is called and returns its
        // result. It returns false, without calling the repository, when there is no model.
        return value != null && repository.addAccount( value );
    }

    public final void setAccountName( final String issuerName, final String userName ) {

        Intrinsics.checkNotNullParameter( issuerName, "issuerName" );
        Intrinsics.checkNotNullParameter( userName, "userName" );

        final NewAccountUIModel value = newUserData.getValue();
        final boolean hasValue = value != null;

        // Builds the "issuer:user" form that updateAccountNameIssuer later splits at the first
        // colon.
        if( hasValue ) value.setAccountName( issuerName + ":" + userName );
    }

    public final void setIssuer( final String issuerName ) {

        Intrinsics.checkNotNullParameter( issuerName, "issuerName" );
        final NewAccountUIModel value = newUserData.getValue();

        if( value != null ) value.setIssuer( issuerName );
    }

    public final void setPassword( final String inputPassword ) {

        Intrinsics.checkNotNullParameter( inputPassword, "inputPassword" );
        final NewAccountUIModel value = newUserData.getValue();

        // Only the SHA-512 hex digest of the input is kept in the model.
        if( value != null ) value.setPassword( HashUtilsKt.sha512Hex( inputPassword ) );
    }

    public final void setTotpSecret( final String secret ) {

        Intrinsics.checkNotNullParameter( secret, "secret" );
        final NewAccountUIModel value = newUserData.getValue();
        if( value != null ) value.setTotpSecret( secret );
    }

    public final void setNewUserData( final NewAccountUIModel user ) {

        Intrinsics.checkNotNullParameter( user, "user" );
        newUserData.setValue( user );
    }

    public final void setUserName( String userName ) {

        Intrinsics.checkNotNullParameter( userName, "userName" );

        final NewAccountUIModel value = newUserData.getValue();
        String issuer = null;

        if( value != null ) issuer = value.getIssuer();
        // Needs the issuer to be set first; while the model has no issuer, the user name is
        // dropped.
        if( issuer != null ) setAccountName( issuer, userName );
    }

    public final void setAccountType( final AccountType type ) {

        Intrinsics.checkNotNullParameter( type, "type" );
        final NewAccountUIModel value = newUserData.getValue();
        if( value != null ) value.setType( type );
    }

    /**
     * Writes the repository flag that isConnectedAndReady reads.
     */
    public final void setRemembered( final boolean remembered ) { repository.setNeedToCheckNotifications( remembered ); }

    public final void setConnectionState( final ConnectionState2 state ) {

        Intrinsics.checkNotNullParameter( state, "state" );
        repository.setPushConnectionState( state );
    }

    /**
     * Only stored and returned by isEnabled; no other method here reads it.
     */
    public final void setEnabled( final boolean enabled ) { this.enabled = enabled; }

    public final void setToken( final String token ) {

        Intrinsics.checkNotNullParameter( token, "token" );
        repository.setFirebaseToken( token );
    }

    public final void setIssuerOnModel( final String issuerName ) {

        Intrinsics.checkNotNullParameter( issuerName, "issuerName" );
        final MutableLiveData< NewAccountUIModel > data = newUserData;
        final NewAccountUIModel value = data.getValue();

        if( value != null ) {

            value.setIssuer( issuerName );
        }

        // Sets the same object again so observers see the change to the issuer. If the model was
        // null, null is set again.
        data.setValue( value );
    }
}
