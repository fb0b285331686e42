/*
 * Keeps the pairing start response that the code reader posts, so later steps of the new-account
 * flow can read it. It also forwards the pairing finish, mobile session and login requests to
 * UserRepository. Each request has a master and a normal form that differ only in the UserType
 * value they pass. The view model adds no checks of its own and returns the repository's result
 * unchanged.
 */
package app.core

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.UserType
import nav.gov.hu.icon.network.model.createsession.CreateMobileSessionRequest
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingFinishRequest
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingStartResponse
import nav.gov.hu.icon.network.model.login.LoginMobileRequest

/** Device pairing: the scanned start data, then finishing the pairing, the session and the login. */
class PairingViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    /**
     * Null until postResponse is called. Other classes can read it, but only postResponse changes
     * it, and passing null clears it.
     */
    var pairingStartResponse: DevicePairingStartResponse? = null
        private set

    fun postResponse(response: DevicePairingStartResponse?) {
        pairingStartResponse = response
    }

    /**
     * This method and the pairs below choose the user type through UserType.MASTER.value or
     * UserType.NORMAL.value, so the caller picks the method that matches the account.
     */
    fun finishPairingMaster(request: DevicePairingFinishRequest) =
        userRepository.finishDevicePairing(UserType.MASTER.value, request)

    fun finishPairingNormal(request: DevicePairingFinishRequest) =
        userRepository.finishDevicePairing(UserType.NORMAL.value, request)

    fun createSessionMaster(request: CreateMobileSessionRequest) =
        userRepository.createMobileSession(UserType.MASTER.value, request)

    fun createSessionNormal(request: CreateMobileSessionRequest) =
        userRepository.createMobileSession(UserType.NORMAL.value, request)

    fun loginMobileMaster(request: LoginMobileRequest) = userRepository.loginMobile(UserType.MASTER.value, request)

    fun loginMobileNormal(request: LoginMobileRequest) = userRepository.loginMobile(UserType.NORMAL.value, request)
}
