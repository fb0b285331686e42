/*
 * Implements UserRepository as a pass-through to InvoiceApiService. Each of the seven
 * authentication calls covers session creation, login, push-token registration, token refresh,
 * device pairing, mobile login or mobile session creation. Each one checks that its parameters are
 * non-null and returns the service's LiveData of Resource unchanged. Nothing is cached, merged or
 * transformed here, so observers see exactly the states the service publishes, and each call
 * returns whatever LiveData the service hands back for it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.createsession.CreateMobileSessionRequest;
import nav.gov.hu.icon.network.model.createsession.CreateSessionRequest;
import nav.gov.hu.icon.network.model.createsession.CreateSessionResponse;
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingFinishRequest;
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingFinishResponse;
import nav.gov.hu.icon.network.model.login.LoginMobileRequest;
import nav.gov.hu.icon.network.model.login.LoginRequest;
import nav.gov.hu.icon.network.model.login.LoginResponse;
import nav.gov.hu.icon.network.model.login.SendFirebaseTokenRequest;
import nav.gov.hu.icon.network.model.login.SendFirebaseTokenResponse;

/** Forwards authentication calls to {@link InvoiceApiService}. */
public final class AuthRepository2 implements UserRepository {

  public final InvoiceApiService services;

  public AuthRepository2(InvoiceApiService services) {
    super();
    // Intrinsics.checkNotNullParameter fails fast with an exception naming the parameter, so a
    // null service is rejected at construction instead of on the first call.
    Intrinsics.checkNotNullParameter(services, "services");
    this.services = services;
  }

  @Override
  public LiveData<Resource<CreateSessionResponse>> createSession(CreateSessionRequest request) {
    // Each method's null checks run before delegation, so a null request never reaches the
    // service.
    Intrinsics.checkNotNullParameter(request, "request");
    return services.createSession(request);
  }

  @Override
  public LiveData<Resource<LoginResponse>> login(LoginRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return services.login(request);
  }

  @Override
  public LiveData<Resource<SendFirebaseTokenResponse>> registerFirebaseToken(SendFirebaseTokenRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return services.registerFirebaseToken(request);
  }

  /**
   * Token refresh takes the raw refresh token string and forwards it as is, rather than wrapping
   * it in a request object like the other calls.
   */
  @Override
  public LiveData<Resource<LoginResponse>> refreshToken(String refreshToken) {
    Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
    return services.refreshToken(refreshToken);
  }

  @Override
  public LiveData<Resource<DevicePairingFinishResponse>> finishDevicePairing(String userType, DevicePairingFinishRequest request) {
    Intrinsics.checkNotNullParameter(userType, "userType");
    Intrinsics.checkNotNullParameter(request, "request");
    return services.finishDevicePairing(userType, request);
  }

  @Override
  public LiveData<Resource<LoginResponse>> loginMobile(String userType, LoginMobileRequest request) {
    Intrinsics.checkNotNullParameter(userType, "userType");
    Intrinsics.checkNotNullParameter(request, "request");
    return services.loginMobile(userType, request);
  }

  @Override
  public LiveData<Resource<CreateSessionResponse>> createMobileSession(String userType, CreateMobileSessionRequest request) {
    Intrinsics.checkNotNullParameter(userType, "userType");
    Intrinsics.checkNotNullParameter(request, "request");
    return services.createMobileSession(userType, request);
  }
}
