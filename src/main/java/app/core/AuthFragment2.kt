/*
 * Runs a two-step sign-in: a login tap or a successful biometric prompt picks the master or normal
 * path from the user type, creates a mobile session, then logs in with the returned session token.
 * Every request is built from workingUserSavedData, which onViewCreated must fill first. On login
 * success, the token and session data are written back and persisted through UserDataManager. The
 * biometricFailed flag is shared across these steps and decides whether the stored password hash
 * or a fresh hash of the typed text goes into the session request. Subclasses supply the view
 * model and can override what happens on success or dismissal.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import hu.gov.nav.szamlazo.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import nav.gov.hu.icon.logic.utils.user.UserSavedData
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.FaultType
import nav.gov.hu.icon.network.model.common.UserType
import nav.gov.hu.icon.network.model.createsession.CreateMobileSessionRequest
import nav.gov.hu.icon.network.model.createsession.CreateSessionResponse
import nav.gov.hu.icon.network.model.login.Login
import nav.gov.hu.icon.network.model.login.LoginMobile
import nav.gov.hu.icon.network.model.login.LoginMobileRequest
import nav.gov.hu.icon.network.model.login.LoginRequest
import nav.gov.hu.icon.network.model.login.LoginResponse
import nav.gov.hu.icon.ui.modules.auth.AuthViewModel

abstract class AuthFragment2 : BaseFragment() {
    private var _binding: LoginBinding? = null
    /**
     * Set by prompt errors, session errors and login errors, and reset only when a new prompt is
     * shown; while it stays false with biometrics enabled, session requests reuse the saved hash
     * instead of the typed password.
     */
    private var biometricFailed = false
    /**
     * Created on the first prompt, reused by later prompts, and shut down and cleared in
     * onDestroy.
     */
    private var biometricExecutor: ExecutorService? = null
    /**
     * Assigned in onViewCreated; every request builder reads it, so none may run before the view
     * exists.
     */
    lateinit var workingUserSavedData: UserSavedData

    /**
     * Resolved lazily; the getter throws IllegalStateException when the fragment has no arguments
     * bundle, which is why onViewCreated reads it only when arguments is non-null.
     */
    val args by NavArgsLazy(AccountChangeAuthArgs::class, FragmentArgumentsGetter(this))

    abstract fun getAuthService(): AuthViewModel

    open fun onLoginSuccess() {
        getAuthService().setAuthenticated()
        canNavigateBack()
    }

    open fun dismissLogin() {
        restartOnboarding(true)
    }

    fun setOutdatedDialogShown(outdatedDialogShown: Boolean) {
    }

    fun setBiometricFailed(biometricFailed: Boolean) {
        this.biometricFailed = biometricFailed
    }

    fun showBiometricPrompt() {
        // Cleared so that this new attempt again counts as biometric login and uses the stored
        // hash.
        biometricFailed = false
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.lbl_biometric_authentication))
                .setSubtitle(getString(R.string.lbl_biometric_subtitle))
                .setNegativeButtonText(getString(R.string.lbl_use_password)).build()
        val executor = biometricExecutor ?: Executors.newSingleThreadExecutor().also { biometricExecutor = it }
        BiometricPrompt(this, executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // Any error, including the user tapping the use-password button, marks
                        // biometrics as failed, so the next session request hashes the typed
                        // password instead.
                        setBiometricFailed(true)
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // The callback runs on the single-thread executor, so the login chain is
                        // moved to the UI thread, where the LiveData observers are registered.
                        runStartLoginOnUiThread()
                    }
                }).authenticate(promptInfo)
    }

    fun savePasswordHash() {
        // Called only after a session was created with the typed password, so the saved hash is
        // one the server just accepted.
        workingUserSavedData.passwordHash = getPasswordText().sha512()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.contentDescription = getString(R.string.cd_authentication_page)
        // With a navigation bundle, the user picked in the arguments is used; otherwise the user
        // data comes from UserDataManager.userDataCopy.
        workingUserSavedData = arguments?.let {
            args.selectedUserDate
        } ?: UserDataManager.userDataCopy
        binding.tvCustomerName.setText(workingUserSavedData.customerName)
        binding.tvDisplayName.text = workingUserSavedData.displayName
        binding.tvLoginInstruction.text = loginInstruction
        binding.btnLogin.setOnClickListener(
                LoginClickListener(
                        binding.btnLogin,
                        this
                )
        )
        binding.btnDismiss.setOnClickListener(
                DismissClickListener(
                        binding.btnDismiss,
                        this
                )
        )
        binding.passwordInput.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Any edit removes the error shown on the password field.
                binding.passwordInput.clearError()
            }
        })
        // The prompt opens by itself only when the network is reachable and biometrics are
        // enabled; otherwise the user must type a password.
        if (isNetworkAvailable() && UserDataManager.isBiometricEnabled) {
            showBiometricPrompt()
        }
    }


    fun runStartLoginOnUiThread() {
        activity?.runOnUiThread { startLoginByUserType() }
    }

    fun startLoginByUserType() {
        // MASTER sessions identify the user by tax number and NORMAL sessions by login name; any
        // other value returns without sending a request.
        when (UserDataManager.userType) {
            UserType.MASTER -> {
                startMasterLogin()
            }

            UserType.NORMAL -> {
                startNormalLogin()
            }

            else -> return
        }
    }

    fun startMasterLogin() {
        val request = buildMasterSessionRequest()
        val callback = createSessionCallback {
            loginByTaxNumber(it)
        }
        // Each call registers a new observer on the returned LiveData, tied to the view lifecycle,
        // so it is removed when the view is destroyed.
        getAuthService().createMasterSession(request).observe(viewLifecycleOwner, callback)
    }

    fun startNormalLogin() {
        val request = buildNormalSessionRequest()
        val callback = createSessionCallback {
            loginByLoginName(it)
        }
        getAuthService().createNormalSession(request).observe(viewLifecycleOwner, callback)
    }

    fun loginByTaxNumber(sessionToken: String) {
        val request = buildLoginMobileRequestByTaxNumber(sessionToken)
        val callback = loginResponseCallback(sessionToken)
        getAuthService().loginMasterMobile(request).observe(viewLifecycleOwner, callback)
    }

    fun loginByLoginName(sessionToken: String) {
        val request = buildLoginMobileRequestByName(sessionToken)
        val callback = loginResponseCallback(sessionToken)
        getAuthService().loginNormalMobile(request).observe(viewLifecycleOwner, callback)
    }

    val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        // Stops the prompt executor's thread; a later prompt would create a fresh executor.
        biometricExecutor?.shutdown()
        biometricExecutor = null
        super.onDestroy()
    }

    /**
     * The password hash comes from getPasswordHashForSession, so it depends on whether biometric
     * login is still in effect.
     */
    fun buildMasterSessionRequest(): CreateMobileSessionRequest {
        return CreateMobileSessionRequest(
                deviceToken = workingUserSavedData.deviceToken,
                taxIdentificationNumber = workingUserSavedData.taxIdentificationNumber,
                passwordHash = getPasswordHashForSession()
        )
    }

    fun buildNormalSessionRequest(): CreateMobileSessionRequest {
        return CreateMobileSessionRequest(
                deviceToken = workingUserSavedData.deviceToken, login = workingUserSavedData.loginName, passwordHash = getPasswordHashForSession()
        )
    }

    fun buildLoginMobileRequestByTaxNumber(sessionToken: String): LoginMobileRequest {
        return LoginMobileRequest(
            login = LoginMobile(
                    sessionToken = sessionToken,
                    relationId = workingUserSavedData.relationId,
                    taxIdentificationNumber = workingUserSavedData.taxIdentificationNumber,
                    deviceToken = workingUserSavedData.deviceToken
            )
        )
    }

    fun buildLoginMobileRequestByName(sessionToken: String): LoginMobileRequest {
        return LoginMobileRequest(
            login = LoginMobile(
                    sessionToken = sessionToken,
                    relationId = workingUserSavedData.relationId,
                    login = workingUserSavedData.loginName,
                    deviceToken = workingUserSavedData.deviceToken
            )
        )
    }

    /**
     * Reuses the session token already saved instead of creating a new session; only
     * LoginClickListener's external-master branch sends this request.
     */
    fun buildLoginRequest(): LoginRequest {
        return LoginRequest(
                context = Context(),
                login = Login(
                        sessionToken = workingUserSavedData.sessionToken, login = "TESTUSER0001")
        )
    }

    fun createSessionCallback(onSessionSuccessfullyCreated: (sessionToken: String) -> Unit) =
            Observer<Resource<CreateSessionResponse?>> { resource ->
                handleSessionCreation(onSessionSuccessfullyCreated, resource)
            }

    private fun handleSessionCreation(
            onSessionSuccessfullyCreated: (sessionToken: String) -> Unit,
            resource: Resource<CreateSessionResponse?>
    ) {
        // A session error marks biometrics as failed so the next attempt uses the typed password;
        // a network error only shows a toast and leaves the flag unchanged.
        handleNetworkResource(
                resource,
                onError = { setBiometricFailed(true); handleSessionError(resource) },
                onNetworkError = { showToast(R.string.create_mobile_session_network_error) },
                onSuccess = {
                    if (!isPasswordRequired()) {
                        // Reached only when the typed password was used, so its hash is kept for
                        // later biometric logins.
                        savePasswordHash()
                    }
                    onSessionSuccessfullyCreated(it?.sessionToken.toString())
                })
    }

    fun handleSessionError(resource: Resource<CreateSessionResponse?>) {
        // An outdated-app fault opens the update dialog; every other fault goes to the generic
        // error display.
        if (resource.error?.faultType == FaultType.APP_VERSION_IS_OUTDATED) {
            showOutdatedAppDialog()
        } else {
            showResourceError(resource)
        }
    }

    fun showOutdatedAppDialog() {
        // Progress is hidden here because this path skips showResourceError.
        hideProgress()
        val context = requireContext()
        showUpdateRequiredDialog(context) {
            setOutdatedDialogShown(false)
        }
    }

    fun loginResponseCallback(sessionToken: String) = Observer<Resource<LoginResponse?>> { networkResource ->
        handleNetworkResource(networkResource, onError = {
            handleLoginError(networkResource)
        }, onSuccess = { response ->
            with(workingUserSavedData) {
                // The token from the session step is stored; the refresh token and own name are
                // overwritten only when the response carries them.
                this.sessionToken = sessionToken
                response?.sessionData?.refreshToken?.let { refreshToken = it }
                response?.sessionData?.customerUser?.ownName?.let { masterLoginName = it }
            }
            with(UserDataManager) {
                // The updated data is handed to the manager first and then persisted.
                setUserData(workingUserSavedData)
                saveCurrentUserData()
            }
            onLoginSuccess()
        })

    }

    fun handleLoginError(resource: Resource<LoginResponse?>) {
        // A failed login also marks biometrics as failed, so a retry hashes the typed password.
        biometricFailed = true
        if (resource.error?.faultType == FaultType.ACCESS_DENIED) {
            // An access-denied fault gets its own message; it hides progress itself because
            // showResourceError is not called.
            hideProgress()
            showToast(R.string.lbl_forbidden_instruction)
        } else showResourceError(resource)
    }

    /**
     * Returns an empty string when the field holds no text.
     */
    fun getPasswordText(): String = binding.passwordInput.textFieldText.orEmpty()

    fun getPasswordHashForSession(): String? {
        // Example: with biometrics enabled and no failure, the saved hash is sent; after the user
        // taps use-password, biometricFailed is true, so the SHA-512 of the typed text is sent.
        return (if (isPasswordRequired()) {
            workingUserSavedData.passwordHash
        } else {
            getPasswordText().sha512()
        })
    }

    val loginInstruction: String
        get() = when (UserDataManager.userType) {
            UserType.MASTER -> getString(R.string.lbl_login_instruction_master)
            UserType.NORMAL -> getString(R.string.lbl_login_instruction)
        }

    // True while biometric login is enabled and has not failed, so the stored password hash is used.
    fun isPasswordRequired() = UserDataManager.isBiometricEnabled && !biometricFailed

    fun isExternalMasterAccount() =
            "external".equals("internal", true) && workingUserSavedData.loginName.equals(
                    "TESTUSER0001",
                    true
            )
}
