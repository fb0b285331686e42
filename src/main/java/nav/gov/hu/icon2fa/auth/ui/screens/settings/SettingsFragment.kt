/*
 * Shows the current language in a settings screen and lets the user pick another from a choice
 * dialog. The chosen list position becomes a language code, which goes to the locale controller.
 * The app-start hook then runs again. The view model is built on first use from the injected
 * factory, so the factory must be set before any method touches it.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.settings

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.AccessibilityViewUtils
import app.core.AppHooks
import app.core.ButtonUtils
import app.core.FragmentSettingsBinding
import app.core.LanguageDialogs
import app.core.R
import app.core.SettingsViewModel
import app.core.BindingFragment
import app.core.ViewModelFactory
import javax.inject.Inject

/**
 * Nyelvvalasztas kepernyo.
 */
class SettingsFragment : BindingFragment<FragmentSettingsBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Built lazily so the provider is created on first access, after injection has set factory;
     * touching it earlier throws for the uninitialized lateinit property.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory)[SettingsViewModel::class.java]
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentSettingsBinding =
        FragmentSettingsBinding.inflate(inflater)

    override fun observeData() {
        binding.languageSelectorContainer.setOnClickListener {
            showLanguageDialog(it)
        }
    }

    override fun initViews() {
        binding.languageSelectorCurrent.text = viewModel.currentLanguageName(requireContext())
        applyAccessibilityLabel()
    }

    override fun setupListeners() {
        ButtonUtils.setupButton(binding.toolbar.menuButton)
        binding.toolbar.title.text = getString(R.string.settings_toolbar_title)
    }

    private fun showLanguageDialog(@Suppress("UNUSED_PARAMETER") anchorView: View) {
        LanguageDialogs.showChoiceDialog(
            context = requireContext(),
            options = viewModel.languageNames()
        ) { dialog, selected ->
            val lang = when (selected) {
                0 -> "hu"
                1 -> "en"
                2 -> "de"
                else -> null
            }
            lang?.let {
                // Failures while switching are printed and swallowed, so the dialog below is still
                // dismissed.
                try {
                    changeLanguage(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            dialog.dismiss()
        }
    }

    
    private fun applyAccessibilityLabel() {
        AccessibilityViewUtils.announceText(
            binding.languageSelectorContainer,
            getString(R.string.cd_action_set)
        )
    }

    private fun changeLanguage(language: String) {
        AppHooks.localeController().setLanguage(requireContext(), language)
        // Runs the start hook only when a listener is registered; a null listener skips it.
        AppHooks.lifecycleListener()?.onAppStart()
    }
}
