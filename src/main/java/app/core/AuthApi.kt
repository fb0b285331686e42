/*
 * Retrofit interface of the push service; because both calls return LiveData of NetworkResource
 * instead of a Call, the Retrofit instance that creates it needs a call adapter producing that
 * type.
 */
package app.core

import androidx.lifecycle.LiveData
import nav.gov.hu.icon2fa.auth.data.network.model.LoginRequest
import nav.gov.hu.icon2fa.auth.data.network.model.LoginResponse
import nav.gov.hu.icon2fa.auth.data.network.model.PushVerificationRequest
import nav.gov.hu.icon2fa.auth.data.network.model.PushVerificationResponse
import nav.gov.hu.icon2fa.auth.data.network.utils.NetworkResource
import retrofit2.http.Body
import retrofit2.http.POST

/** The authenticator's push service: connecting a push account and answering its login requests. */
interface AuthApi {
    /**
     * A leading slash makes Retrofit resolve the path against the base URL's host, dropping any
     * path of the base.
     */
    @POST("/mobile/authService/login")
    fun login(@Body request: LoginRequest): LiveData<NetworkResource<LoginResponse>>

    @POST("/mobile/authService/push/verify")
    fun verifyPush(@Body request: PushVerificationRequest): LiveData<NetworkResource<PushVerificationResponse>>
}
