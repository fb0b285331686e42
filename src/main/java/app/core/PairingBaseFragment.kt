/*
 * Completes device pairing: once the password passes validation and continue is tapped, it fetches
 * the Firebase messaging token, finishes pairing on the backend, creates a mobile session, logs in
 * and stores the session data. Subclasses supply the pairing start response, the view model and
 * the error and success callbacks. Each network call is observed on the view lifecycle, and the
 * next call starts only from the previous call's success branch, so the steps always run in order:
 * finish, session, login, save. The user type picks the request shapes: MASTER sends the tax
 * identification number as login and NORMAL sends the login name. The password is read from the
 * view and hashed again for every request that needs it, so the view must exist for the whole
 * chain.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.FirebaseMessaging
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.common.BackendError
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.FaultType
import nav.gov.hu.icon.network.model.common.UserType
import nav.gov.hu.icon.network.model.createsession.CreateMobileSessionRequest
import nav.gov.hu.icon.network.model.createsession.CreateSessionResponse
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingFinishRequest
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingStartResponse
import nav.gov.hu.icon.network.model.login.LoginMobile
import nav.gov.hu.icon.network.model.login.LoginMobileRequest
import nav.gov.hu.icon.network.model.login.SessionData
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.widget.TextField

abstract class PairingBaseFragment : BaseFragment() {

    /**
     * Read while building each request and in the success handlers. A null response leaves the
     * request fields null and stops the chain once pairing has finished.
     */
    abstract fun getPairingStartResponse(): DevicePairingStartResponse?
    abstract val pairingViewModel: PairingViewModel
    /**
     * Receives invalid or expired pairing token messages and the network-failure message of the
     * pairing-finish call. Other backend faults go to a snackbar instead.
     */
    abstract fun showError(message: String)
    /**
     * Runs after the login succeeds and the session has been saved.
     */
    abstract fun onLoginSucceeded()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FinalizeConnectionBaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FinalizeConnectionBaseBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * The !! throws if this is called outside the view's lifetime, because onDestroyView clears
     * the binding.
     */
    fun getBinding() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy. The observers below are tied to
        // viewLifecycleOwner, so they stop with the view as well.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTitle()
        bindSubmitButton()
        bindPasswordWatcher()
    }

    // -------------------------------------------------------------------------
    // UI
    // -------------------------------------------------------------------------

    private fun bindTitle() {
        getBinding().description.text = getFinalizeInstruction()
    }

    private fun bindSubmitButton() {
        getBinding().continueButton.setOnClickListener {
            // A failed password check stops the flow here. The !! throws if the fragment has no
            // view.
            if (view?.findViewById<TextField>(ViewIds.passwordTextField)!!.validateAndShowError()) {
                // The token request is asynchronous. A failed task does not stop the flow: it
                // passes null as the token, which later marks both the password and the Firebase
                // token as not present.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    val firebaseToken = if (task.isSuccessful) task.result else null
                    invokeUserTypeFlow(firebaseToken)
                }
            }
        }
    }

    private fun bindPasswordWatcher() {
        getBinding().firstName.textInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Any edit in the firstName input clears the password field's error, so a
                    // stale validation message goes away as the user types.
                    view?.findViewById<TextField>(ViewIds.passwordTextField)!!.clearError()
                }
            },
        )
    }

    // -------------------------------------------------------------------------
    // Felhasználótípus-alapú elágazások
    // -------------------------------------------------------------------------

    private fun invokeUserTypeFlow(pairingToken: String?) {
        // Any user type other than MASTER or NORMAL falls through, and the tap does nothing.
        when (UserDataManager.userType) {
            UserType.MASTER -> finishPairingMaster(pairingToken)
            UserType.NORMAL -> finishPairingNormal(pairingToken)
            else -> {}
        }
    }

    private fun finishPairingMaster(pairingToken: String?) {
        pairingViewModel.finishPairingMaster(buildFinishRequestMaster(pairingToken))
            .observe(viewLifecycleOwner) { res ->
                handleNetworkResource(res, false,
                    { onBackendError(it) },
                    { showError(getString(R.string.create_mobile_session_network_error)) },
                ) { data ->
                    setPasswordPresent(pairingToken)

                    // MASTER continues with startSessionNormal, keyed by the tax identification
                    // number. If the start response or that number is null, the labelled return
                    // leaves the success handler and no session is created.
                    startSessionNormal(
                        deviceToken = data?.deviceToken,
                        login = getPairingStartResponse()?.taxIdentificationNumber ?: return@handleNetworkResource,
                    )
                }
            }
    }

    private fun finishPairingNormal(pairingToken: String?) {
        pairingViewModel.finishPairingNormal(buildFinishRequestNormal(pairingToken))
            .observe(viewLifecycleOwner) { res ->
                handleNetworkResource(res, false,
                    { onBackendError(it) },
                    { showError(getString(R.string.create_mobile_session_network_error)) },
                ) { data ->
                    setPasswordPresent(pairingToken)

                    // NORMAL continues with startSessionMaster, keyed by the login name. A null
                    // start response or login ends the handler here.
                    startSessionMaster(
                        deviceToken = data?.deviceToken,
                        login = getPairingStartResponse()?.login ?: return@handleNetworkResource,
                    )
                }
            }
    }

    // -------------------------------------------------------------------------
    // Login + mentés
    // -------------------------------------------------------------------------

    private fun startSessionMaster(deviceToken: String?, login: String) {
        // Sends the login-based session request. If this request fails because the app version is
        // outdated, the update dialog is shown instead of the generic error.
        pairingViewModel.createSessionNormal(buildSessionRequestNormal(deviceToken, login))
            .observe(viewLifecycleOwner) { res ->
                handleNetworkResource(res,
                    onError = { onCreateSessionFault(res) },
                ) { data ->
                    loginMaster(
                        login = login,
                        sessionToken = data?.sessionToken.toString(),
                        deviceToken = deviceToken,
                    )
                }
            }
    }

    private fun startSessionNormal(deviceToken: String?, login: String) {
        // Sends the session request keyed by the tax identification number. Its fault handling
        // matches the login-based path.
        pairingViewModel.createSessionMaster(buildSessionRequestMaster(deviceToken, login))
            .observe(viewLifecycleOwner) { res ->
                handleNetworkResource(res,
                    onError = { onMobileSessionFault(res) },
                ) { data ->
                    loginNormal(
                        login = login,
                        sessionToken = data?.sessionToken.toString(),
                        deviceToken = deviceToken,
                    )
                }
            }
    }

    private fun loginMaster(login: String, sessionToken: String?, deviceToken: String?) {
        pairingViewModel.loginMobileNormal(buildLoginRequestMaster(login, sessionToken, deviceToken))
            .observe(viewLifecycleOwner) { res ->
                handleNetworkResource(res) { data ->
                    UserDataManager.resetLoginName(login)
                    // The session is stored before onLoginSucceeded runs, so the stored tokens are
                    // in place when the subclass reacts.
                    saveSession(data?.sessionData, sessionToken, deviceToken)
                    onLoginSucceeded()
                }
            }
    }

    private fun loginNormal(login: String, sessionToken: String?, deviceToken: String?) {
        pairingViewModel.loginMobileMaster(buildLoginRequestNormal(login, sessionToken, deviceToken))
            .observe(viewLifecycleOwner) { res ->
                handleNetworkResource(res) { data ->
                    UserDataManager.resetTaxIdentificationNumber(login)
                    // When the customer user's own name is present, it is stored as the master
                    // login name. Otherwise nothing is written.
                    data?.sessionData?.customerUser?.ownName?.let { UserDataManager.setMasterLoginName(it) }
                    saveSession(data?.sessionData, sessionToken, deviceToken)
                    onLoginSucceeded()
                }
            }
    }

    // -------------------------------------------------------------------------
    // Build metódusok
    // -------------------------------------------------------------------------

    private fun buildFinishRequestMaster(pairingToken: String?) = DevicePairingFinishRequest(
        description = DeviceInfo.getDeviceName(),
        deviceId = pairingToken,
        environment = getPairingStartResponse()?.environment,
        taxIdentificationNumber = getPairingStartResponse()?.taxIdentificationNumber,
        passwordHash = getHashedPassword(),
        pairingToken = getPairingStartResponse()?.pairingToken,
        operatingSystemType = "ANDROID"
    )

    /**
     * Same as the master request, except that it carries login instead of taxIdentificationNumber.
     * In both requests the Firebase token is sent as deviceId.
     */
    private fun buildFinishRequestNormal(pairingToken: String?) = DevicePairingFinishRequest(
        description = DeviceInfo.getDeviceName(),
        deviceId = pairingToken,
        environment = getPairingStartResponse()?.environment,
        login = getPairingStartResponse()?.login,
        passwordHash = getHashedPassword(),
        pairingToken = getPairingStartResponse()?.pairingToken,
        operatingSystemType = "ANDROID"
    )

    /**
     * Passes the login argument, here the tax identification number, in the
     * taxIdentificationNumber field, together with a fresh Context.
     */
    private fun buildSessionRequestMaster(deviceToken: String?, login: String?) = CreateMobileSessionRequest(
        passwordHash = getHashedPassword(),
        taxIdentificationNumber = login,
        deviceToken = deviceToken,
        context = Context()
    )

    private fun buildSessionRequestNormal(deviceToken: String?, login: String?) = CreateMobileSessionRequest(
        deviceToken = deviceToken,
        login = login,
        passwordHash = getHashedPassword(),
        context = Context(),
    )

    /**
     * Passes the login name together with the relationId taken from the pairing start response.
     */
    private fun buildLoginRequestMaster(login: String, sessionToken: String?, deviceToken: String?) = LoginMobileRequest(
        LoginMobile(
            login = login,
            sessionToken = sessionToken,
            relationId = getPairingStartResponse()?.relationId,
            deviceToken = deviceToken
        ),
    )

    private fun buildLoginRequestNormal(login: String, sessionToken: String?, deviceToken: String?) = LoginMobileRequest(
        LoginMobile(
            taxIdentificationNumber = login,
            sessionToken = sessionToken,
            relationId = getPairingStartResponse()?.relationId,
            deviceToken = deviceToken
        ),
    )

    // -------------------------------------------------------------------------
    // Segédmetódusok
    // -------------------------------------------------------------------------

    private fun getFinalizeInstruction() = when (UserDataManager.userType) {
        // The title text depends only on the user type, which is read once when the view is
        // created.
        UserType.MASTER -> getString(R.string.lbl_finalize_connection_instruction_master)
        UserType.NORMAL -> getString(R.string.lbl_finalize_connection_instruction)
    }

    /**
     * Returns an empty string when the field holds no text. The !! throws if the fragment has no
     * view.
     */
    private fun getPasswordText(): String =
        view?.findViewById<TextField>(ViewIds.passwordTextField)!!.textFieldText ?: ""

    /**
     * Hashed again on each call, so every request sends the hash of whatever the field holds at
     * that moment.
     */
    private fun getHashedPassword(): String = getPasswordText().sha512()

    /**
     * Known pairing and credential faults map to localized instructions. Any other fault falls
     * back to the backend's own message.
     */
    private fun toPairingErrorMessage(backendError: BackendError?) = when (backendError?.faultType) {
        FaultType.PAIRING_TOKEN_INVALID -> getString(R.string.lbl_pairing_token_invalid_instruction)
        FaultType.PAIRING_TOKEN_EXPIRED -> getString(R.string.lbl_pairing_token_expired_instruction)
        FaultType.FORBIDDEN, FaultType.ACCESS_DENIED -> getString(R.string.lbl_forbidden_instruction)
        FaultType.INVALID_LOGIN_CREDENTIALS -> getString(R.string.lbl_invalid_login_credantials_instruction)
        else -> backendError?.message.toString()
    }

    /**
     * Both flags follow whether a Firebase token was obtained. With a token both become true; with
     * null both become false.
     */
    private fun setPasswordPresent(_token: String?) {
        SessionStore.setPasswordPresent(_token != null)
        UserDataManager.setFirebaseTokenSent(_token != null)
    }

    private fun saveSession(session: SessionData?, sessionToken: String?, deviceToken: String?) {
        with(UserDataManager) {
            // Null fields in the session data are not written. The password hash below is always
            // written, read again from the field.
            session?.refreshToken?.let { setRefreshToken(it) }
            session?.customer?.customerName?.let { setCustomerName(it) }
            sessionToken?.let { setSessionToken(it) }
            deviceToken?.let { setDeviceToken(it) }
            setPasswordHash(getHashedPassword())
            saveCurrentUserData()
        }
        // The pairing has logged in: the next main screen starts authenticated.
        MainActivity.setAccountChanged(true)
        // deviceToken may be null here, and it is passed on unchanged.
        SessionStore.setDeviceId(deviceToken)
    }

    // -------------------------------------------------------------------------
    // Shared hiba-kezelő helperek
    // -------------------------------------------------------------------------

    private fun onCreateSessionFault(resource: Resource<CreateSessionResponse>) =
        if (FaultType.APP_VERSION_IS_OUTDATED == resource.error?.faultType) {
            // An outdated app version hides the progress indicator and asks the user to update,
            // instead of showing the fault.
            hideProgress(); showUpdateRequiredDialog(requireContext())
        } else {
            showResourceError(resource)
        }

    /**
     * Same handling as onCreateSessionFault. This one serves the session path keyed by the tax
     * identification number.
     */
    private fun onMobileSessionFault(resource: Resource<CreateSessionResponse>) =
        if (FaultType.APP_VERSION_IS_OUTDATED == resource.error?.faultType) {
            hideProgress(); showUpdateRequiredDialog(requireContext())
        } else {
            showResourceError(resource)
        }

    private fun onBackendError(backendError: BackendError?) {
        val message = toPairingErrorMessage(backendError)
        // Invalid or expired pairing tokens go to the subclass's showError. Every other fault,
        // including a null error, goes to a snackbar with the mapped message.
        if (backendError?.faultType == FaultType.PAIRING_TOKEN_INVALID ||
            backendError?.faultType == FaultType.PAIRING_TOKEN_EXPIRED
        ) {
            showError(message)
        } else {
            showSnackbarMessage(message)
        }
    }
}
