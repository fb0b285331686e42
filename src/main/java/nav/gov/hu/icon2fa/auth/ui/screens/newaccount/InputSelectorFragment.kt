/*
 * Lets the user choose between QR scanning and manual secret entry for a new account, with toolbar
 * shortcuts to onboarding and settings. The view model is shared across the new-account graph.
 * Once it reports connected and ready, init asks for notification access and unrestricted
 * background work, and declining either request sets remembered back to false.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.newaccount

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.core.BindingFragment
import app.core.Dialogs
import app.core.InputSelectorBinding
import app.core.InputSelectorFragmentArgs
import app.core.NewAccountViewModel
import app.core.ResourceIds
import app.core.ViewModelFactory
import app.core.hide
import app.core.isBackgroundRestricted2
import app.core.navigateTo
import javax.inject.Inject
import nav.gov.hu.icon2fa.auth.R
import app.core.notificationsEnabled
import app.core.openNotificationSettings
import app.core.show

class InputSelectorFragment : BindingFragment<InputSelectorBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: NewAccountViewModel by navGraphViewModels(ResourceIds.newAccountGraph) { factory }

    override fun observeData() {
        binding.apply {
            qrReaderButton.setOnClickListener {
                navigateTo(ResourceIds.action_inputSelectorFragment_to_QRReaderFragment)
            }
            manualInputButton.setOnClickListener {
                navigateTo(ResourceIds.action_inputSelectorFragment_to_TOTPSecretFragment)
            }
            toolbar.menuButton.setOnClickListener {
                navigateTo(ResourceIds.action_inputSelectorFragment_to_OnboardingWelcomeFragment)
            }
            toolbar.settingsButton.setOnClickListener {
                navigateTo(ResourceIds.action_inputSelectorFragment_to_settingsFragment)
            }
        }
    }

    override fun initViews() {
        // Without a connected and ready state the screen opens with no dialogs at all.
        if (viewModel.isConnectedAndReady()) requestRequiredPermissions()
    }

    override fun setupListeners() {
        // The delegate reads the navigation arguments lazily, on first access in the visibility
        // check below.
        val settingsState by navArgs<InputSelectorFragmentArgs>()
        binding.toolbar.title.setText(getString(R.string.input_selector_toolbar_title))
        binding.toolbar.menuButton.show()
        if (!settingsState.needToShowSettings) binding.toolbar.settingsButton.hide() else binding.toolbar.settingsButton.show()
    }

    override fun inflateBinding(inflater: LayoutInflater) = InputSelectorBinding.inflate(inflater)

    // Asks the user to enable notifications and to lift background restrictions when needed
    private fun requestRequiredPermissions() {
        // This check and the background-restriction check run independently, so both dialogs can
        // appear from the same call.
        if (!notificationsEnabled()) {
            // The positive button opens notification settings; the negative one only clears the
            // remembered flag and leaves notifications off.
            Dialogs.showTwoButtonDialog(requireContext(), { _, _ ->
                openNotificationSettings()
            }, onNegativeButtonClickListener = { _, _ ->
                viewModel.setRemembered(false)
            })
        }
        if (isBackgroundRestricted2()) {
            // ACTION_SETTINGS opens the general system settings screen, not a page for this app,
            // so the user must find the restriction there.
            Dialogs.showSettingsDialog(context = requireContext(), onPositiveButtonClick = { _, _ ->
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }, onNegativeButtonClickListener = { _, _ ->
                viewModel.setRemembered(false)
            })
        }
    }
}
