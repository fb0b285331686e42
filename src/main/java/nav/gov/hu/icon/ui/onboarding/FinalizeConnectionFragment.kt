/*
 * Finishes device pairing by plugging the activity-scoped PairingViewModel into the hooks of
 * PairingBaseFragment. Because the model is taken from the activity, it is the same instance that
 * the code reader filled with the scanned pairing response. Errors route to the failure screen
 * with their message, and success routes to a screen chosen by the hosting activity.
 */
package nav.gov.hu.icon.ui.onboarding

import androidx.lifecycle.ViewModelProvider
import app.core.FinalizeConnectionFragmentDirections
import app.core.PairingBaseFragment
import app.core.PairingViewModel
import app.core.navigateWithDirections
import app.core.navigateTo
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.ui.activities.OnboardingActivity

class FinalizeConnectionFragment : PairingBaseFragment() {

    /**
     * Must be injected before viewModel is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[PairingViewModel::class.java]
    }

    override fun getPairingStartResponse() = viewModel.pairingStartResponse

    override val pairingViewModel
        get() = viewModel

    override fun showError(errorMessage: String) {
        navigateWithDirections(
            FinalizeConnectionFragmentDirections.toConnectionFailed(
                errorMessage
            )
        )
    }

    override fun onLoginSucceeded() {
        // Onboarding goes to the connection-successful screen; any other host takes the
        // new-account route.
        when (activity) {
            is OnboardingActivity -> {
                navigateTo(
                    R.id.action_finalizeConnectionFragment_to_connectionSuccessfulFragment
                )
            }

            else -> {
                navigateTo(
                    R.id.action_newAccountPasswordFragment_to_newAccountAddedSuccessfullyFragment
                )
            }
        }
    }
}
