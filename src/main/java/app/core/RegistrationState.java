/*
 * Immutable AutoValue record of registration status, fid, auth and refresh tokens, expiry,
 * timestamp and error message. Each with- or clear- method copies the state through toBuilder,
 * changes some fields and builds a new instance, leaving the receiver as it was; the is-
 * predicates only compare the status.
 */
package app.core;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RegistrationState {
  // Builds a default state once when the class is loaded.
  static {
    builder().build();
  }

  public static Builder builder() {
    return new AutoValue_RegistrationState.Builder()
        .setTimestamp(0L)
        .setStatus(Registration.Status.ATTEMPT_MIGRATION)
        .setExpiresAt(0L);
  }

  public abstract Registration.Status getStatus();

  @Nullable
  public abstract String getFid();

  @Nullable
  public abstract String getAuthToken();

  @Nullable
  public abstract String getRefreshToken();

  public abstract long getExpiresAt();

  public abstract long getTimestamp();

  @Nullable
  public abstract String getErrorMessage();

  public boolean isRegisterError() {
    return getStatus() == Registration.Status.REGISTER_ERROR;
  }

  /**
   * True for NOT_GENERATED and ATTEMPT_MIGRATION, so a state fresh from builder() is both
   * retryable and migrating.
   */
  public boolean isRetryable() {
    return getStatus() == Registration.Status.NOT_GENERATED
        || getStatus() == Registration.Status.ATTEMPT_MIGRATION;
  }
  public boolean isRegistered() {
    return getStatus() == Registration.Status.REGISTERED;
  }

  public boolean isUnregistered() {
    return getStatus() == Registration.Status.UNREGISTERED;
  }

  public boolean isMigrating() {
    return getStatus() == Registration.Status.ATTEMPT_MIGRATION;
  }

  /**
   * Keeps status and tokens and replaces fid, expiry and timestamp.
   */
  public RegistrationState withTokenDetails(String fid, long tokenExpiration, long currentTime) {
    return toBuilder().setFid(fid).setExpiresAt(tokenExpiration).setTimestamp(currentTime).build();
  }

  public RegistrationState clearToken() {
    return toBuilder().setFid(null).build();
  }

  /**
   * Keeps fid and tokens; only the error message and status change.
   */
  public RegistrationState withRegisterError(String error) {
    return toBuilder().setErrorMessage(error)
        .setStatus(Registration.Status.REGISTER_ERROR)
        .build();
  }

  public RegistrationState withNotGenerated() {
    return toBuilder().setStatus(Registration.Status.NOT_GENERATED).build();
  }

  /**
   * Argument order differs from the setters: authToken, refreshToken, currentTime, fid,
   * tokenExpiration; any earlier error message is kept.
   */
  public RegistrationState withRegistered(String authToken, String refreshToken,
      long currentTime, String fid, long tokenExpiration) {
    return toBuilder().setAuthToken(authToken)
        .setStatus(Registration.Status.REGISTERED)
        .setFid(fid)
        .setRefreshToken(refreshToken)
        .setExpiresAt(tokenExpiration)
        .setTimestamp(currentTime)
        .build();
  }

  public RegistrationState withUnregistered(String fid) {
    return toBuilder().setAuthToken(fid)
      .setStatus(Registration.Status.UNREGISTERED)
      .build();
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setStatus(Registration.Status value);

    public abstract Builder setFid(String value);

    public abstract Builder setAuthToken(String value);

    public abstract Builder setRefreshToken(String value);

    public abstract Builder setExpiresAt(long value);

    public abstract Builder setTimestamp(long value);

    public abstract Builder setErrorMessage(String value);

    public abstract RegistrationState build();
  }
}
