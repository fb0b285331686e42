/*
 * Immutable set of credential API options. It is compared and hashed by all nine fields, and a
 * shared all-off instance serves as the default.
 */
package app.core;

public final class CredentialOptions implements com.google.android.gms.common.api.Api.ApiOptions {
  /**
   * Has both flags off, every string null and both Long fields null, so any options built with
   * those same values compare equal to it.
   */
  public static final CredentialOptions EMPTY;
  /**
   * Has no members, so it can neither set nor build options.
   */
  public static final class Builder {
  }
  public final boolean passwordLoginEnabled;

  public final boolean isPasswordLoginEnabled() {
    return this.passwordLoginEnabled;
  }
  public final boolean accountPickerEnabled;

  public final boolean isAccountPickerEnabled() {
    return this.accountPickerEnabled;
  }
  public final String idToken;

  public final String getIdToken() {
    return this.idToken;
  }
  public final boolean autoSignInEnabled;

  public final boolean isAutoSignInEnabled() {
    return this.autoSignInEnabled;
  }
  public final String serverClientId;

  public final String getServerClientId() {
    return this.serverClientId;
  }
  public final String nonce;

  public final String getNonce() {
    return this.nonce;
  }
  public final boolean forceReauth;

  public final boolean isForceReauth() {
    return this.forceReauth;
  }
  /**
   * Boxed Long, so this may be null; equals and hashCode handle null through the helper.
   */
  public final Long createdAtMillis;

  public final Long getCreatedAtMillis() {
    return this.createdAtMillis;
  }
  public final Long expiresAtMillis;

  public final Long getExpiresAtMillis() {
    return this.expiresAtMillis;
  }

  static {
    // The builder is created and dropped at once and has no effect on EMPTY.
    new Builder();
    EMPTY = new CredentialOptions(false, false, null, false, null, null, false, null, null);
  }

  // Every instance stores the arguments it is given.
  public CredentialOptions(
      boolean passwordLoginEnabled,
      boolean accountPickerEnabled,
      String idToken,
      boolean autoSignInEnabled,
      String serverClientId,
      String nonce,
      boolean forceReauth,
      Long createdAtMillis,
      Long expiresAtMillis
   ) {
    this.passwordLoginEnabled = passwordLoginEnabled;
    this.accountPickerEnabled = accountPickerEnabled;
    this.idToken = idToken;
    this.autoSignInEnabled = autoSignInEnabled;
    // The fields are assigned in a different order from the parameters. Each field still gets its
    // own argument, so the order does not matter.
    this.forceReauth = forceReauth;
    this.serverClientId = serverClientId;
    this.nonce = nonce;
    this.createdAtMillis = createdAtMillis;
    this.expiresAtMillis = expiresAtMillis;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof CredentialOptions)) {
      return false;
    } else {
      CredentialOptions other = (CredentialOptions)obj;
      // Booleans are compared directly, and the five nullable fields go through Objects.equal, so
      // two nulls count as equal. Every field takes part, so options that differ only in nonce are
      // not equal.
      return this.passwordLoginEnabled == other.passwordLoginEnabled
          && this.accountPickerEnabled == other.accountPickerEnabled
          && com.google.android.gms.common.internal.Objects.equal(this.idToken, other.idToken)
          && this.autoSignInEnabled == other.autoSignInEnabled
          && this.forceReauth == other.forceReauth
          && com.google.android.gms.common.internal.Objects.equal(this.serverClientId, other.serverClientId)
          && com.google.android.gms.common.internal.Objects.equal(this.nonce, other.nonce)
          && com.google.android.gms.common.internal.Objects.equal(this.createdAtMillis, other.createdAtMillis)
          && com.google.android.gms.common.internal.Objects.equal(this.expiresAtMillis, other.expiresAtMillis);
    }
  }

  @Override
  public final int hashCode() {
    // Hashes the same nine fields that equals compares, so equal options always get the same hash.
    return com.google.android.gms.common.internal.Objects.hashCode(this.passwordLoginEnabled, this.accountPickerEnabled, this.idToken, this.autoSignInEnabled, this.forceReauth, this.serverClientId, this.nonce, this.createdAtMillis, this.expiresAtMillis);
  }
}
