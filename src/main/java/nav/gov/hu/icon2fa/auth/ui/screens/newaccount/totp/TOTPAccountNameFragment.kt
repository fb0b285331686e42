/*
 * Reads an issuer for a new TOTP account and decides where the flow goes next. When
 * viewModel.isEnabled() is true it moves straight to the user-name step. Otherwise it writes the
 * issuer back, asks buildRequest() how it relates to stored accounts, and then either continues to
 * the TOTP list, asks before overriding an existing match, or shows a duplicate warning. The
 * shared NewAccountViewModel, scoped to newAccountGraph, prefills the field and decides whether
 * the account selector button is shown.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp

import android.view.LayoutInflater
import androidx.navigation.navGraphViewModels
import app.core.SessionState
import app.core.BindingFragment
import app.core.DuplicateMatch
import app.core.EmptyValue
import app.core.ExistingMatch
import app.core.FragmentTotpAccountBinding
import app.core.NewAccountViewModel
import app.core.NotFound
import app.core.TotpNavDirections
import app.core.ViewModelFactory
import app.core.hide
import app.core.hideKeyboard
import app.core.navigateTo
import app.core.navigateWithDirections
import app.core.show
import app.core.showAccountOverriddenDialog
import app.core.showAlertDialog
import javax.inject.Inject
import nav.gov.hu.icon2fa.auth.R

class TOTPAccountNameFragment : BindingFragment<FragmentTotpAccountBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel: NewAccountViewModel by navGraphViewModels(R.id.newAccountGraph) { factory }

    override fun observeData() {
        binding.totpAccountButton.setOnClickListener {
            val inputValue = binding.totpAccountInput.getTextFieldText().toString()
            if (binding.totpAccountInput.validate()) {
                // The issuer is stored on the view model before either branch, so the next step
                // and buildRequest() both see it.
                viewModel.setIssuer(inputValue)
                if (viewModel.isEnabled()) {
                    navigateTo(R.id.action_TOTPAccountFragment_to_TOTPUserNameFragment)
                } else {
                    hideKeyboard()
                    viewModel.updateAccountNameIssuer(inputValue)
                    // Each result type picks a path: NotFound or EmptyValue continue only if
                    // isAccountValid() holds, ExistingMatch asks before overriding, and
                    // DuplicateMatch shows the duplicate dialog.
                    when (viewModel.buildRequest()) {
                        is NotFound, is EmptyValue ->
                            if (viewModel.isAccountValid())
                                navigateToNext()
                            else
                                showDuplicateDialog()

                        is ExistingMatch -> showAccountOverriddenDialog(
                            { navigateToNext() },
                            {
                                // The Boolean from isAccountValid() is discarded here; navigation
                                // follows regardless of it.
                                viewModel.isAccountValid()
                                navigateToNext()
                            }
                        )

                        is DuplicateMatch ->
                            showDuplicateDialog()
                    }
                }
            }
        }

        binding.accountNameSelectorButton.setOnClickListener {
            navigateTo(R.id.action_TOTPAccountFragment_to_accountSelectorFragment)
        }
    }

    override fun initViews() {
        viewModel.getNewUserData().observe(viewLifecycleOwner) { data ->
            if (!data.issuer.isBlank()) {
                binding.totpAccountInput.getTextInputEditText().setText(data.issuer)
            }
        }
        // The selector is offered only when the view model has existing account names to pick
        // from.
        if (viewModel.getAccountNames().isEmpty())
            binding.accountNameSelectorButton.hide()
        else
            binding.accountNameSelectorButton.show()
    }

    override fun setupListeners() {
        binding.toolbar.menuButton.hide()
        binding.toolbar.title.text =
            getString(R.string.totp_account_name_toolbar_title)
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        FragmentTotpAccountBinding.inflate(inflater)

    private fun navigateToNext() {
        // A null pending flag from SessionState defaults to true for the list destination.
        navigateWithDirections(TotpNavDirections.Companion().toTotpList(SessionState.pendingFlag() ?: true))
    }

    private fun showDuplicateDialog() {
        // The positive button has an empty action, leaving the user on this screen to edit the
        // name; the negative one continues to the list despite the duplicate.
        showAlertDialog(
            title = R.string.dialog_account_name_user_name_duplicated_title,
            message = R.string.dialog_account_duplicated_message,
            positiveButton = R.string.dialog_account_name_user_name_duplicated_positive_text,
            negativeButton = R.string.dialog_account_name_user_name_duplicated_negative_text,
            onPositiveButtonClick = {},
            onNegativeButtonClick = { navigateToNext() }
        )
    }
}
