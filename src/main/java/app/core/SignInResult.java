/*
 * Parcelable result of a sign-in that carries an Android Account, a session type and a
 * GoogleSignInAccount. writeToParcel writes them through SafeParcelWriter, and CREATOR rebuilds
 * instances from a Parcel.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResult extends BaseParcelable {

    public static final Parcelable.Creator< SignInResult> CREATOR =
            new SignInResultCreator();

    public final int sessionType;
    public final int versionCode;
    public final Account account;
    public final GoogleSignInAccount signInAccount;

    /**
     * Fixes versionCode at 2 for results built in code; the other constructor accepts any version
     * read back from a parcel.
     */
    public SignInResult( Account account, int sessionType, GoogleSignInAccount signInAccount ) {

        versionCode = 2;
        this.account = account;
        this.sessionType = sessionType;
        this.signInAccount = signInAccount;
    }

    public SignInResult( int versionCode, Account account, int sessionType, GoogleSignInAccount signInAccount ) {

        this.versionCode = versionCode;
        this.account = account;
        this.sessionType = sessionType;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel( final Parcel dest, final int flags ) {

        // The start position from beginObjectHeader is passed to finishObjectHeader so the header
        // can record the object's length. Field numbers 1 to 4 tag each value, and a reader finds
        // the fields by those numbers.
        final int startPos = SafeParcelWriter.beginObjectHeader( dest );

        SafeParcelWriter.writeInt( dest, 1, versionCode );
        SafeParcelWriter.writeParcelable( dest, 2, account, flags, false );
        SafeParcelWriter.writeInt( dest, 3, sessionType );
        SafeParcelWriter.writeParcelable( dest, 4, signInAccount, flags, false );

        SafeParcelWriter.finishObjectHeader( dest, startPos );
    }
}
