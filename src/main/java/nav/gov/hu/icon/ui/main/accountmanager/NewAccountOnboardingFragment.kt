/*
 * Start screen for adding an account. Its button opens a code reader, and which navigation action
 * it uses depends on the hosting activity. In onCreate it subscribes to ENVIRONMENT_KEY on its own
 * back-stack entry's SavedStateHandle. NewAccountCodeReaderFragment writes that key on the
 * previous entry before navigating back. Each value that arrives shows the different-environment
 * dialog.
 */
package nav.gov.hu.icon.ui.main.accountmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.core.BaseFragment
import app.core.NewAccountOnboardingBinding
import androidx.navigation.fragment.findNavController
import app.core.hideBottomNavigation
import app.core.navigateTo
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.activities.OnboardingActivity

class NewAccountOnboardingFragment : BaseFragment() {

    private var _binding: NewAccountOnboardingBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideBottomNavigation()

        with(binding.createAccountButton) {
            setOnClickListener {
                val activity = activity

                // OnboardingActivity hosts get their own code reader action, and every other host
                // takes the second action.
                if (activity is OnboardingActivity) {
                    navigateTo(R.id.action_newAccountOnboardingFragment_to_onboardingCodeReaderFragment)
                } else {
                    navigateTo(R.id.action_newAccountOnboardingFragment_to_newAccountCodeReaderFragment)
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = NewAccountOnboardingBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so values set while the reader is on top arrive
        // once this screen is started again.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            // The emitted environment is not used. Any set value, null included, shows the dialog.
            getLiveData<String>(ENVIRONMENT_KEY)?.observe(this@NewAccountOnboardingFragment) { environment ->
                showDifferentEnvironmentDialog()
            }
        }
    }

    /**
     * A single OK button only dismisses the dialog, and nothing else changes.
     */
    private fun showDifferentEnvironmentDialog() {
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.lbl_attention)
                .setMessage(getString(R.string.lbl_different_environment_desc))
                .setPositiveButton(R.string.lbl_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                .create()
        dialog.show()
    }

    companion object {
        /**
         * Shared key through which the code reader reports a mismatched environment back to this
         * screen.
         */
        const val ENVIRONMENT_KEY = "environment_key"
    }
}
