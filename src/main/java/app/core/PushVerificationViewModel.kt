/*
 * Wraps the auth repository for the push-approval flow. It reads and stores whether notification
 * permission still needs checking, and it stores the push token. respond turns the user's choice
 * into a request carrying the stored token, and the repository sends it. The token is read when
 * respond is called, so a token stored by updateToken reaches only requests sent after it.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import nav.gov.hu.icon2fa.auth.data.network.model.PushVerificationRequest
import nav.gov.hu.icon2fa.auth.data.network.model.PushVerificationResponse
import nav.gov.hu.icon2fa.auth.data.network.model.common.EndpointContext
import nav.gov.hu.icon2fa.auth.data.network.utils.NetworkResource

/** Answers a push account's login request from this device. */
class PushVerificationViewModel @Inject constructor(private val repository: AuthRepository) : ViewModel() {

    /**
     * Read from the repository on every access rather than cached, so a value written through
     * updatePermission shows on the next read.
     */
    val shouldCheckPermissions: Boolean
        get() = repository.isNeedToCheckNotifications()

    fun updatePermission(needToCheck: Boolean) = repository.setNeedToCheckNotifications(needToCheck)

    fun updateToken(token: String) = repository.setFirebaseToken(token)

    /** The request is named by its id in the context; the device by its push token. */
    fun respond(requestId: String, username: String, sessionId: String, approved: Boolean): LiveData<NetworkResource<PushVerificationResponse>> =
        repository.verifyPush(
            PushVerificationRequest(
                decision = if (approved) "ACTION_APPROVE" else "ACTION_DECLINE",
                deviceId = repository.getFirebaseToken(),
                sessionToken = sessionId,
                login = username,
                context = EndpointContext(requestId = requestId)
            )
        )
}
