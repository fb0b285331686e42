/*
 * Shows the connection-successful screen. On init it marks the shared new-account view model as
 * connected and remembered and hides the toolbar menu button. The connect button sends a PUSH
 * account on to the TOTP list.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.newaccount

import android.view.LayoutInflater
import androidx.navigation.navGraphViewModels
import app.core.BindingFragment
import app.core.AuthAction
import app.core.ConnectionState2
import app.core.SessionState
import app.core.navigateWithDirections
import androidx.core.os.bundleOf
import javax.inject.Inject
import nav.gov.hu.icon2fa.auth.R
import app.core.ConnectionSuccessfulBinding
import app.core.NewAccountViewModel
import app.core.ResourceIds
import app.core.ViewModelFactory
import app.core.hide
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType

class ConnectionSuccessfulFragment : BindingFragment<ConnectionSuccessfulBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the new-account navigation graph, so this view model instance is shared with
     * InputSelectorFragment and any other fragment in that graph.
     */
    private val viewModel: NewAccountViewModel by navGraphViewModels(ResourceIds.newAccountGraph) { factory }

    override fun observeData() {
        binding.connectButton.setOnClickListener {
            // Nothing happens until the new account data is available
            viewModel.newUserData.value?.let { model ->
                when (model.type) {
                    // A null pendingFlag() falls back to true, so the TOTP list is told to show
                    // settings. Every account type other than PUSH throws IllegalStateException
                    // through error().
                    AccountType.PUSH -> navigateWithDirections(AuthAction(R.id.action_ConnectSuccessfulFragment_to_TOTPListFragment, bundleOf("needToShowSettings" to (SessionState.pendingFlag() ?: true))))
                    else -> error("Not supported operation")
                }
            }
        }
    }

    override fun initViews() {
        viewModel.setConnectionState(ConnectionState2.CONNECTED)
        viewModel.setRemembered(true)
    }

    override fun setupListeners() {
        binding.toolbar.menuButton.hide()
        binding.toolbar.title.setText(getString(R.string.connection_successful_toolbar_title))
    }

    override fun inflateBinding(inflater: LayoutInflater) = ConnectionSuccessfulBinding.inflate(inflater)
}
