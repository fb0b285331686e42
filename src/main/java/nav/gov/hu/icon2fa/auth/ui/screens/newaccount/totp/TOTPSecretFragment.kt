/*
 * Collects the TOTP secret as one step of the new-account flow, sharing one NewAccountViewModel
 * with the other steps so that values set here stay visible to them. initViews marks the account
 * type as TOTP and watches newUserData to refill the input with any secret already held. The
 * button handler checks the typed secret with InputValidator and only then stores it and moves to
 * the account screen.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.core.BindingFragment
import app.core.CustomError
import app.core.FragmentTotpSecretBinding
import app.core.InputValidator
import app.core.NewAccountViewModel
import nav.gov.hu.icon2fa.auth.R
import app.core.ResourceIds
import app.core.hide
import javax.inject.Inject
import app.core.ValidResult
import app.core.ViewModelFactory
import androidx.navigation.fragment.findNavController
import app.core.navigateTo
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType
import nav.gov.hu.icon2fa.auth.ui.model.totp.NewAccountUIModel

class TOTPSecretFragment : BindingFragment<FragmentTotpSecretBinding>() {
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

    override fun inflateBinding(inflater: LayoutInflater): FragmentTotpSecretBinding = FragmentTotpSecretBinding.inflate(inflater)

    override fun initViews() {
        viewModel.setAccountType(AccountType.TOTP)

        viewModel.newUserData.observe(viewLifecycleOwner,::onSecretLoaded)
    }

    override fun setupListeners() {
        binding.toolbar.menuButton.hide()
        binding.toolbar.title.text = getString(R.string.totp_secret_toolbar_title)
    }

    private fun onSecretLoaded(model: NewAccountUIModel) {
        // Only a non-blank secret overwrites the field, so an empty model leaves the user's typing
        // in place.
        if (!model.totpSecret.isBlank()) {
            binding.secretInput.getTextInputEditText().setText(model.totpSecret)
        }
    }

    override fun observeData() {
        binding.secretButton.setOnClickListener { onNextClick(it) }

    }

    private fun onNextClick(view: View) {
        // The text is read before the validator is installed, so the lambda checks this captured
        // value rather than the live field.
        val secret = binding.secretInput.getTextFieldText().toString()
        // The custom validation is replaced on each press, with InputValidator deciding between
        // ValidResult and an invalid_secret error.
        binding.secretInput.setCustomValidation { if (InputValidator.INSTANCE.isValid(secret))
            ValidResult
        else
            CustomError(R.string.invalid_secret)
        }
        // When validation fails, nothing is stored and the screen does not change.
        if (binding.secretInput.validate()) {
            viewModel.setTotpSecret(secret)
            navigateTo(ResourceIds.action_TOTPSecretFragment_to_TOTPAccountFragment)

        }
    }
}
