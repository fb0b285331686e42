/*
 * Holds the authentication state for a screen and passes login, token refresh, session creation
 * and push-token registration requests straight to UserRepository. Each request method checks its
 * argument for null and returns the repository's LiveData of Resource unchanged, so callers
 * observe progress and results there. The normal and master variants differ only in the user type
 * value they pass.
 */
package nav.gov.hu.icon.ui.modules.auth;

import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.common.UserType;
import nav.gov.hu.icon.network.model.createsession.CreateMobileSessionRequest;
import nav.gov.hu.icon.network.model.createsession.CreateSessionResponse;
import nav.gov.hu.icon.network.model.login.LoginMobileRequest;
import nav.gov.hu.icon.network.model.login.LoginRequest;
import nav.gov.hu.icon.network.model.login.LoginResponse;
import nav.gov.hu.icon.network.model.login.SendFirebaseTokenRequest;
import nav.gov.hu.icon.network.model.login.SendFirebaseTokenResponse;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import app.core.Resource;
import app.core.UserRepository;
import androidx.lifecycle.ViewModel;

public abstract class AuthViewModel extends ViewModel {

    public enum AuthState {AUTH_INIT, AUTHENTICATED, AUTH_FINISHED}

    /**
     * Starts as AUTH_INIT; the setters post new values without checking the current one, so calls
     * in any order are accepted.
     */
    public final MutableLiveData<AuthState> authState;
    public final UserRepository userRepository;

    public AuthViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        authState = new MutableLiveData<>(AuthState.AUTH_INIT);
    }

    public final void setAuthenticated() {
        // postValue lets this be called from any thread; observers receive the value later on the
        // main thread, and if several posts happen before then, only the last is delivered.
        authState.postValue(AuthState.AUTHENTICATED);
    }

    public final void setAuthFinished() {
        authState.postValue(AuthState.AUTH_FINISHED);
    }

    public final LiveData<AuthState> getAuthState() {
        return authState;
    }

    public final LiveData<Resource<LoginResponse>> login(LoginRequest loginRequest) {
        Intrinsics.checkNotNullParameter(loginRequest, "request");
        return userRepository.login(loginRequest);
    }

    public final LiveData<Resource<LoginResponse>> loginNormalMobile(LoginMobileRequest loginMobileRequest) {
        Intrinsics.checkNotNullParameter(loginMobileRequest, "request");
        // UserType.NORMAL.getValue() selects the normal-user form of the same repository call that
        // loginMasterMobile makes with MASTER.
        return userRepository.loginMobile(UserType.NORMAL.getValue(), loginMobileRequest);
    }

    public final LiveData<Resource<LoginResponse>> loginMasterMobile(LoginMobileRequest loginMobileRequest) {
        Intrinsics.checkNotNullParameter(loginMobileRequest, "request");
        return userRepository.loginMobile(UserType.MASTER.getValue(), loginMobileRequest);
    }

    public final LiveData<Resource<LoginResponse>> refreshLogin(String refreshToken) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        return userRepository.refreshToken(refreshToken);
    }

    public final LiveData<Resource<CreateSessionResponse>> createNormalSession(CreateMobileSessionRequest mobileSessionRequest) {
        Intrinsics.checkNotNullParameter(mobileSessionRequest, "request");
        return userRepository.createMobileSession(UserType.NORMAL.getValue(), mobileSessionRequest);
    }

    public final LiveData<Resource<CreateSessionResponse>> createMasterSession(CreateMobileSessionRequest mobileSessionRequest) {
        Intrinsics.checkNotNullParameter(mobileSessionRequest, "request");
        return userRepository.createMobileSession(UserType.MASTER.getValue(), mobileSessionRequest);
    }

    public final LiveData<Resource<SendFirebaseTokenResponse>> sendFirebaseToken(SendFirebaseTokenRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return userRepository.registerFirebaseToken(request);
    }
}
