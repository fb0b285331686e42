/*
 * Passes the onboarding screen's session-creation and login requests straight to UserRepository
 * and returns whatever the repository returns.
 */
package app.core

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import nav.gov.hu.icon.network.model.createsession.CreateSessionRequest
import nav.gov.hu.icon.network.model.login.LoginRequest

/** The onboarding pager's session calls (the test users' direct login). */
class OnboardingViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    /**
     * No state is kept in this view model, so each call is a separate repository request.
     */
    fun createSession(request: CreateSessionRequest) = userRepository.createSession(request)

    fun login(request: LoginRequest) = userRepository.login(request)
}
