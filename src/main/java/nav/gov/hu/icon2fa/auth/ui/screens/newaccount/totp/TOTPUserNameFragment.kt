/*
 * Collects the user name for a TOTP account and decides whether the flow may go on to the account
 * list. initViews refills the field from the shared view model's accountName. The next button
 * validates the input, stores the name, and asks buildRequest for a match result. That result
 * leads to one of three outcomes: navigating on, offering to override an existing account, or
 * asking the user to confirm a duplicate. Each path that reaches the list passes the
 * needToShowSettings flag taken from SessionState.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.core.BindingFragment
import app.core.DuplicateMatch
import app.core.EmptyValue
import app.core.ExistingMatch
import app.core.SessionState
import app.core.AuthAction
import androidx.core.os.bundleOf
import javax.inject.Inject
import app.core.FragmentTotpUserNameBinding
import app.core.NewAccountViewModel
import app.core.NotFound
import nav.gov.hu.icon2fa.auth.R
import app.core.ResourceIds
import app.core.hide
import app.core.showAlertDialog
import app.core.ViewModelFactory
import androidx.navigation.fragment.findNavController
import app.core.hideKeyboard
import app.core.navigateWithDirections
import app.core.showAccountOverriddenDialog
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType
import nav.gov.hu.icon2fa.auth.ui.model.totp.NewAccountUIModel

class TOTPUserNameFragment : BindingFragment<FragmentTotpUserNameBinding>() {
    @Inject
    lateinit var factory: ViewModelFactory

    // The view model is scoped to the new account navigation graph
    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(ResourceIds.newAccountGraph)
    }

    private val viewModel: NewAccountViewModel by viewModels(
        ownerProducer = { navGraphEntry },
        factoryProducer = { factory }
    )

    override fun inflateBinding(inflater: LayoutInflater): FragmentTotpUserNameBinding = FragmentTotpUserNameBinding.inflate(inflater)

    override fun observeData() {
        binding.nextButton.setOnClickListener { onNextClick(it) }
    }

    override fun initViews() {
        viewModel.newUserData.observe(viewLifecycleOwner) { model ->
            onAccountLoaded(model)
        }
    }

    override fun setupListeners() {
        binding.toolbar.menuButton.hide()
        binding.toolbar.title.text = getString(R.string.totp_user_name_toolbar_title)

    }

    private fun onNextClick(view: View) {
        hideKeyboard()
        val name = binding.userNameInput.getTextFieldText().toString()

        // If the input fails validation, nothing is stored and no request is built.
        if (binding.userNameInput.validate()) {
            viewModel.setUserName(name)
            // buildRequest runs after setUserName, so its result reflects the name just typed.
            val account = viewModel.buildRequest()

            // With no match or an empty value, the flow goes on only while the current model
            // exists and has type TOTP. It then navigates when isAccountValid is true and shows
            // the confirm dialog otherwise. A null or non-TOTP model does nothing.
            if (account is NotFound || account is EmptyValue) {
                val model = viewModel.newUserData.value
                if (model != null && model.type == AccountType.TOTP) {
                    if (viewModel.isAccountValid()) {
                        navigateToNext()
                    } else {
                        showConfirmDialog()
                    }
                }
            } else if (account is ExistingMatch) {
                showRetryDialog()
            } else if (account is DuplicateMatch) {
                showConfirmDialog()
            }
        }
    }


    private fun onAccountLoaded(model: NewAccountUIModel) {
        // Only a non-blank name overwrites the field, so an empty model keeps what the user typed.
        if (!model.accountName.isBlank()) {
            binding.userNameInput.getTextInputEditText().setText(model.accountName)
        }
    }

    private fun navigateToNext() {
        // A null flag counts as true, so the list shows its settings button by default.
        val isSettingsVisible = SessionState.pendingFlag() ?: true
        // The flag travels in the bundle under the key needToShowSettings together with the list
        // action.
        navigateWithDirections(AuthAction(R.id.action_TOTPUserNameFragment_to_TOTPListFragment, bundleOf("needToShowSettings" to isSettingsVisible)))
    }

    /**
     * Both buttons lead on to the list. The positive one first calls isAccountValid on the view
     * model.
     */
    private fun showRetryDialog() {
        showAccountOverriddenDialog(
            onNegativeButtonClick = {
                navigateToNext()
            },
            onPositiveButtonClick = {
                viewModel.isAccountValid()
                navigateToNext()
            }
        )
    }

    private fun showConfirmDialog() {
        // The positive button keeps the user on this screen; the negative one goes on as
        // navigateToNext does.
        showAlertDialog(
            title = R.string.dialog_account_name_user_name_duplicated_title,
            message = R.string.dialog_account_duplicated_message,
            positiveButton = R.string.dialog_account_name_user_name_duplicated_positive_text,
            negativeButton = R.string.dialog_account_name_user_name_duplicated_negative_text,
            onNegativeButtonClick = { navigateToNext() }
        )
    }
}
