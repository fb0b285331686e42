/*
 * Holds the client keys and client builders for the two sign-in APIs. When the class initializes,
 * the static block builds the "profile" and "email" scopes and two Api objects, each pairing one
 * builder with its matching key under its API name.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApi {

    public static final Api.ClientKey<SignInClient> signInClientKey = new Api.ClientKey<>();
    public static final Api.ClientKey<SignInClient> signInInternalClientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<SignInClient, SignInOptions> signInClientBuilder = new SignInClientBuilder();
    public static final Api.AbstractClientBuilder<SignInClient, InternalSignInOptions> signInInternalClientBuilder = new InternalSignInClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
        new Api<>("SignIn.API", signInClientBuilder, signInClientKey);
        new Api<>("SignIn.INTERNAL_API", signInInternalClientBuilder, signInInternalClientKey);
    }
}
