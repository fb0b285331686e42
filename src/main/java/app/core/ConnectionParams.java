/*
 * Parcelable set of parameters a client sends when connecting to a Play services API: version,
 * client id, scopes, extras, account, features and flags. The single-argument constructor fills
 * defaults for a new request. The full constructor rebuilds one from parceled values, normalizing
 * the calling package and, for versions below 2, deriving the account from the binder.
 * writeToParcel emits each field under a fixed SafeParcel id, and CREATOR is the Parcelable
 * factory for reading it back.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class ConnectionParams extends BaseParcelable
{

  public final int apiVersion;
  public final int clientId;
  public int statusCode;
  public String callingPackage;
  public IBinder serviceBinder;
  public Scope[] scopes;
  public Bundle extras;
  public Account account;
  public Feature[] requiredFeatures;
  public Feature[] optionalFeatures;
  public boolean enabled;
  public int flags;
  public static final Parcelable.Creator<ConnectionParams> CREATOR = new ConnectionParamsCreator();

  /**
   * A new request starts at version 4, takes its status code from
   * PlayServicesAvailability.clientVersion and is enabled. References stay null and flags stays 0
   * until set.
   */
  public ConnectionParams(int clientId)
  {
    apiVersion = 4;
    statusCode = PlayServicesAvailability.clientVersion;
    this.clientId = clientId;
    enabled = true;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // Each field goes under a fixed id between the header markers: 1 to 8, then 10 to 13, with 9
    // unused. Changing an id changes the parcel layout.
    int header = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, apiVersion);
    SafeParcelWriter.writeInt(dest, 2, clientId);
    SafeParcelWriter.writeInt(dest, 3, statusCode);
    // With the trailing false, SafeParcelWriter omits a null value instead of writing an empty
    // entry for it.
    SafeParcelWriter.writeString(dest, 4, callingPackage, false);
    SafeParcelWriter.writeIBinder(dest, 5, this.serviceBinder, false);
    SafeParcelWriter.writeTypedArray(dest, 6, scopes, flags, false);
    SafeParcelWriter.writeBundle(dest, 7, extras, false);
    SafeParcelWriter.writeParcelable(dest, 8, account, flags, false);
    SafeParcelWriter.writeTypedArray(dest, 10, requiredFeatures, flags, false);
    SafeParcelWriter.writeTypedArray(dest, 11, optionalFeatures, flags, false);
    SafeParcelWriter.writeBoolean(dest, 12, enabled);
    // this.flags is the stored field. The parameter flags holds the Parcelable write flags, which
    // are passed only to the typed arrays and the account above.
    SafeParcelWriter.writeInt(dest, 13, this.flags);
    SafeParcelWriter.finishObjectHeader(dest, header);
  }

  public ConnectionParams(
      int apiVersion,
      int clientId,
      int statusCode,
      String callingPackage,
      IBinder serviceBinder,
      Scope[] scopes,
      Bundle extras,
      Account account,
      Feature[] requiredFeatures,
      Feature[] optionalFeatures,
      boolean enabled,
      int flags
  )
  {
    this.apiVersion = apiVersion;
    this.clientId = clientId;
    this.statusCode = statusCode;
    // An equal package name is replaced by the string literal, so the stored reference is the
    // interned constant rather than the parceled copy.
    if ("com.google.android.gms".equals(callingPackage))
    {
      this.callingPackage = "com.google.android.gms";
    } else
    {
      this.callingPackage = callingPackage;
    }

    // Versions below 2 carry the account behind the binder instead of a separate field.
    if (apiVersion < 2)
    {
      // For apiVersion 0 or 1, the binder is turned into an Account through AccountAccessors and
      // serviceBinder stays null. A null binder gives a null account, and the account argument is
      // ignored.
      this.account = serviceBinder != null ? AccountAccessors.toAccount(AccountAccessor.Stub.fromBinder(serviceBinder)) : null;
    } else
    {
      // From version 2 on, both the binder and the account are kept as given.
      this.serviceBinder = serviceBinder;
      this.account = account;
    }

    this.scopes = scopes;
    this.extras = extras;
    this.requiredFeatures = requiredFeatures;
    this.optionalFeatures = optionalFeatures;
    this.enabled = enabled;
    this.flags = flags;
  }

}
