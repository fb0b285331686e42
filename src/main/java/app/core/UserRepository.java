/*
 * Declares the user service calls as observable results. Each method returns a LiveData of a
 * Resource that wraps the response type, and callers observe it for the outcome. The last three
 * methods take a userType alongside their request, while refreshToken takes only the token string.
 */
package app.core;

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

/** The user service calls: device pairing, sessions, login, token refresh and the push token. */
public interface UserRepository {
    LiveData<Resource<CreateSessionResponse>> createSession(CreateSessionRequest request);

    LiveData<Resource<LoginResponse>> login(LoginRequest request);

    LiveData<Resource<SendFirebaseTokenResponse>> registerFirebaseToken(SendFirebaseTokenRequest request);

    /**
     * Answers with the same LoginResponse type as login and loginMobile, so callers can treat a
     * refreshed session like a new login.
     */
    LiveData<Resource<LoginResponse>> refreshToken(String refreshToken);

    /**
     * userType is passed alongside the request body.
     */
    LiveData<Resource<DevicePairingFinishResponse>> finishDevicePairing(String userType, DevicePairingFinishRequest request);

    LiveData<Resource<LoginResponse>> loginMobile(String userType, LoginMobileRequest request);

    /**
     * Mobile counterpart of createSession, with the same response type and an added userType.
     */
    LiveData<Resource<CreateSessionResponse>> createMobileSession(String userType, CreateMobileSessionRequest request);
}
