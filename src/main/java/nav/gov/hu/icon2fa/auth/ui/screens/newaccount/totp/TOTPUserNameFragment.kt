package nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.core.BindingFragment
import app.core.ConfirmDialogs
import app.core.DuplicateMatch
import app.core.EmptyValue
import app.core.ExistingMatch
import app.core.FeatureFlags
import app.core.FragmentTotpUserNameBinding
import app.core.NewAccountViewModel
import app.core.NotFound
import app.core.NavDirectionsFactory
import app.core.R
import app.core.ResourceIds
import app.core.StringHelper
import app.core.ToolbarHelper
import app.core.ViewModelFactory
import app.core.FragmentNavigationKt.findNavController
import app.core.hideKeyboard
import app.core.navigateWith
import app.core.showAccountOverriddenDialog
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType
import nav.gov.hu.icon2fa.auth.ui.model.totp.NewAccountUIModel

class TOTPUserNameFragment : BindingFragment<FragmentTotpUserNameBinding>() {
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
        ToolbarHelper.hideMenuButton(binding.toolbar.menuButton)
        binding.toolbar.title.text = getString(R.string.totp_user_name_toolbar_title)

    }

    private fun onNextClick(view: View) {
        hideKeyboard()
        val name = binding.userNameInput.textFieldText.toString()

        // If validation fails, nothing is stored and there is no navigation.
        if (binding.userNameInput.validate()) {
            // The name is stored before buildRequest, so the result already reflects it.
            viewModel.setUserName(name)
            val account = viewModel.buildRequest()

            // These results go on only for a TOTP model. For any other type, or with no model yet,
            // the click does nothing.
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
                // Both dialog choices go on to the next screen. Confirm first calls
                // isAccountValid.
                showRetryDialog()
            } else if (account is DuplicateMatch) {
                showConfirmDialog()
            }
        }
    }


    private fun onAccountLoaded(model: NewAccountUIModel) {
        if (!StringHelper.isBlank(model.accountName)) {
            binding.userNameInput.textInputEditText.setText(model.accountName)
        }
    }

    private fun navigateToNext() {
        // A null flag counts as enabled, so the push direction is the default.
        val pushEnabled = FeatureFlags.enabled ?: true
        navigateWith(NavDirectionsFactory.directionFor(pushEnabled))
    }

    private fun showRetryDialog() {
        showAccountOverriddenDialog(
            fragment = this,
            onCancel = {
                navigateToNext()
            },
            onConfirm = {
                viewModel.isAccountValid()
                navigateToNext()
            }
        )
    }

    private fun showConfirmDialog() {
        // Dismissing keeps the user on this screen. Confirming takes the same route as
        // navigateToNext.
        ConfirmDialogs.show(requireContext(), { dialog, _ -> dialog.dismiss() }) { _, _ ->
            val pushEnabled = FeatureFlags.enabled ?: true
            navigateWith(NavDirectionsFactory.directionFor(pushEnabled))
        }
    }
}
