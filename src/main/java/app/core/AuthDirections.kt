package app.core

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import nav.gov.hu.icon2fa.auth.R

/** An action of the authenticator's graphs with its arguments. */
data class AuthAction(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

/** Where AuthFragment routes to. */
object AuthDirections {
    fun toSetup(isSettingsVisible: Boolean): NavDirections =
        AuthAction(R.id.action_authFragment_to_TOTPListFragment, bundleOf("needToShowSettings" to isSettingsVisible))

    fun toMain(needToShowSettings: Boolean): NavDirections =
        AuthAction(R.id.action_authFragment_to_newAccountGraph, bundleOf("needToShowSettings" to needToShowSettings))

    fun fromError(authCode: String?): NavDirections =
        AuthAction(R.id.action_authFragment_to_pushCodeFragment, bundleOf("pushCode" to authCode))

    fun fromCredentials(login: String?, sessionToken: String?, sessionTokenValidTo: String?, requestId: String?): NavDirections =
        AuthAction(R.id.action_authFragment_to_pushVerificationFragment, bundleOf(
            "username" to login, "sessionId" to sessionToken, "expiresAt" to sessionTokenValidTo, "requestId" to requestId))
}

/** The auth graph's arguments, as the menu and a push notification open it (MenuDirections.toAuthGraph). */
class AuthFragmentArgs(bundle: Bundle) : NavArgs {
    private val authCode = bundle.getString("authCode")
    private val login = bundle.getString("login")
    private val sessionToken = bundle.getString("sessionToken")
    private val sessionTokenValidTo = bundle.getString("sessionTokenValidTo")
    private val requestId = bundle.getString("requestId")
    private val shouldExit = bundle.getBoolean("shouldExit")

    fun error() = authCode
    fun userName() = login
    fun password() = sessionToken
    fun otp() = sessionTokenValidTo
    fun deviceId() = requestId
    fun shouldExit() = shouldExit

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AuthFragmentArgs(bundle)
    }
}

/** Where the OTP list goes once its last account is removed: adding a new one. */
object OtpListDirections {
    fun actionToRemoveConfirm(needToShowSettings: Boolean): NavDirections =
        AuthAction(R.id.action_TOTPListFragment_to_newAccountGraph_with_pop, bundleOf("needToShowSettings" to needToShowSettings))
}

/** The OTP list's argument: whether its toolbar shows the settings button. */
class ToolbarViewModel(private val isSettingsVisible: Boolean) : NavArgs {
    fun isSettingsVisible() = isSettingsVisible

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ToolbarViewModel(bundle.getBoolean("needToShowSettings"))
    }
}

/** A login request as its push notification brings it (AuthDirections.fromCredentials). */
class PushVerificationArgs(val username: String?, val sessionId: String?, val expiresAt: String?, val requestId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PushVerificationArgs(
            bundle.getString("username"), bundle.getString("sessionId"), bundle.getString("expiresAt"), bundle.getString("requestId"))
    }
}

/** A code that a push notification brings to be shown (AuthDirections.fromError). */
class PushCodeArgs(val pushCode: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PushCodeArgs(bundle.getString("pushCode"))
    }
}

/** Where the authenticator's intro leads: on to adding an account, or back to AuthFragment, which leaves. */
object OnboardingViewPagerFragmentDirections {
    fun actionToNext(needToShowSettings: Boolean): NavDirections =
        AuthAction(R.id.action_onboardingViewPager_to_inputSelector, bundleOf("needToShowSettings" to needToShowSettings))

    fun actionBack(): NavDirections = AuthAction(R.id.action_onboardingViewPager_to_authFragment, bundleOf("shouldExit" to true))
}
