/*
 * Routes the user to the first screen when the view is created. The repository's language is
 * applied to the context first. Then the cases are checked in a fixed order: an error argument, a
 * full set of credentials, stored accounts, completed onboarding, a pending session, an exit
 * request, and otherwise onboarding. Only the first case that matches runs, so an error argument
 * wins over credentials and stored accounts.
 */
package nav.gov.hu.icon2fa.auth.ui.screens

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import nav.gov.hu.icon2fa.auth.R
import app.core.AuthDirections
import app.core.AuthFragmentArgs
import app.core.AuthRepository
import app.core.BaseFragment
import app.core.SessionState
import app.core.canNavigateBack
import app.core.navigateTo
import app.core.navigateWithDirections

class AuthFragment : BaseFragment(R.layout.fragment_auth) {

    @Inject
    lateinit var repository: AuthRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository.updateLanguage(requireContext())
        val args by navArgs<AuthFragmentArgs>()

        when {
            // Error passed in through the arguments
            args.error() != null -> {
                navigateWithDirections(AuthDirections.fromError(args.error()))
                // The arguments are cleared only after the directions have been built from them.
                arguments?.clear()
            }
            // Credentials passed in through the arguments
            args.userName() != null && args.password() != null && args.otp() != null && args.deviceId() != null -> {
                // This branch runs only when all four credential values are non-null. If any one
                // is missing, the check moves on to stored accounts.
                navigateWithDirections(
                    AuthDirections.fromCredentials(
                        args.userName(),
                        args.password(),
                        args.otp(),
                        args.deviceId()
                    ),
                )
                arguments?.clear()
            }

            repository.hasAccounts() -> {
                // Stored HOTP codes start hidden each time the list is entered.
                repository.setNeedToChangeToDefaultState(true)
                // A null pending flag falls back to true, so toSetup(true) is used when no flag
                // has been set.
                navigateWithDirections(AuthDirections.toSetup(SessionState.pendingFlag() ?: true))
            }

            repository.isOnboarded() -> {
                navigateWithDirections(AuthDirections.toMain(SessionState.pendingFlag() ?: true))
            }

            // isPending() may return null. Comparing it with true treats null as false, so a null
            // state falls through.
            SessionState.isPending() == true -> {
                navigateWithDirections(AuthDirections.toMain(SessionState.pendingFlag() ?: true))
            }

            args.shouldExit() -> {
                // When shouldExit is set, isFinishRequired() decides between canNavigateBack() and
                // finishing the activity.
                if (SessionState.isFinishRequired()) {
                    canNavigateBack()
                } else {
                    requireActivity().finish()
                }
            }

            else -> {
                navigateTo(R.id.action_authFragment_to_onboardingGraph)
            }
        }

    }
}
