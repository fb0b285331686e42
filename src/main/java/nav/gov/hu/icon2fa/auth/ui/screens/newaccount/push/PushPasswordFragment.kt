/*
 * Collects the password for connecting a new account by push, and during setup warns when
 * notifications are off or the app is background-restricted while fetching the Firebase messaging
 * token into the shared NewAccountViewModel. The view model is scoped to the newAccountGraph
 * navigation graph, so the password, token and remembered flag set here are seen by the other
 * screens of that flow. A successful login navigates to the connect-successful screen.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.newaccount.push

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import androidx.navigation.navGraphViewModels
import app.core.BindingFragment
import app.core.Dialogs
import app.core.NewAccountViewModel
import app.core.PushPasswordBinding
import app.core.ViewModelFactory
import app.core.handleNetworkResource
import app.core.hide
import app.core.isBackgroundRestricted2
import app.core.navigateTo
import app.core.notificationsEnabled
import app.core.openNotificationSettings
import app.core.showSnackbar
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import nav.gov.hu.icon2fa.auth.R

class PushPasswordFragment : BindingFragment<PushPasswordBinding>() {
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the newAccountGraph back-stack entry, so every fragment in that graph gets this
     * same instance; the injected factory must be set before the first access.
     */
    private val viewModel: NewAccountViewModel by navGraphViewModels(R.id.newAccountGraph) { factory }

    override fun observeData() {
        binding.pushConnectButton.setOnClickListener {
            val inputValue = binding.passwordField.getTextFieldText()

            // An empty field gets its own snackbar and stops here, before validate() runs.
            if (inputValue.isNullOrEmpty()) {
                showSnackbar(getString(R.string.push_password_empty_field_error))
                return@setOnClickListener
            }

            if (binding.passwordField.validate()) {
                viewModel.setPassword(inputValue.toString())
                // login() may return null, in which case the safe call skips observing and the tap
                // does nothing more; the observer is tied to the view lifecycle.
                viewModel.login()?.observe(viewLifecycleOwner) { result ->
                    handleNetworkResource(result, false) {
                        navigateTo(R.id.action_pushPasswordFragment_to_connectSuccessfulFragment)
                    }
                }
            }
        }
    }

    override fun initViews() {
        // This check and the background-restriction check run independently, so both dialogs can
        // appear; declining either one clears the remembered flag.
        if (!notificationsEnabled()) {
            Dialogs.showTwoButtonDialog(
                requireContext(),
                { _, _ -> openNotificationSettings() },
                onNegativeButtonClickListener = { _, _ -> viewModel.setRemembered(false) }
            )
        }

        if (isBackgroundRestricted2()) {
            Dialogs.showSettingsDialog(
                requireContext(),
                { _, _ ->
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                },
                onNegativeButtonClickListener = { _, _ -> viewModel.setRemembered(false) }
            )
        }

        // The token arrives asynchronously; a failed task leaves the view model's token unchanged.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    viewModel.setToken(it.result!!)
                }
            }
    }

    override fun setupListeners() {
        binding.toolbar.menuButton.hide()
        binding.toolbar.title.text = getString(R.string.push_password_toolbar_title)
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        PushPasswordBinding.inflate(inflater)
}
