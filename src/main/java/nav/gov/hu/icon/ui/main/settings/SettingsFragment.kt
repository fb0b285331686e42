/*
 * Shows the settings screen with the current language, the app version, a mail button and a
 * biometric switch. When the view is created, it fills in the values and wires the click
 * listeners, and the biometric switch is rebuilt on each resume. Picking a language in the dialog
 * saves it, flags the change on MainActivity and restarts that activity. The flag is cleared again
 * the next time the view is created.
 */
package nav.gov.hu.icon.ui.main.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.widget.NameValueField
import nav.gov.hu.icon.ui.widget.SwitchField
import nav.gov.hu.icon.ui.widget.TwoLineButton
import app.core.AppInfo
import app.core.BaseFragment
import app.core.BiometricHelper
import app.core.Language
import app.core.LanguageHelper
import app.core.LanguageNames
import app.core.SettingsViewModel
import app.core.TextHelper
import app.core.ViewIds
import app.core.hide
import app.core.show
import javax.inject.Inject

class SettingsFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Lazy, so the injected factory is read only on first use, after injection has set it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(SettingsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_settings, container, false)

    /**
     * Rebuilt on every resume rather than once, so the switch reflects the biometric status each
     * time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setupBiometricSwitch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the flag that applyLanguage sets to true just before the restart.
        MainActivity.setLanguageChanged(false)

        updateValues()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        this.requireView().findViewById<TwoLineButton>(ViewIds.langButton)
            .setOnClickListener { showLanguageDialog() }


        this.requireView().findViewById<MaterialButton>(ViewIds.sendMailButton).setOnClickListener {
            val mailClient = Intent(Intent.ACTION_VIEW)
            // The target URL comes from a string resource, and ACTION_VIEW lets the system pick an
            // app that handles it.
            mailClient.data = Uri.parse(it.context.getString(R.string.url_send_mail))
            startActivity(mailClient)
        }

    }

    private fun updateValues() {
        this.requireView().findViewById<TwoLineButton>(ViewIds.langButton)
            .setValue(LanguageNames.currentLanguageName(requireContext()))

        this.requireView().findViewById<NameValueField>(ViewIds.versionValue).text = AppInfo.versionName()
    }

    private fun showLanguageDialog() {
        // Declared before the builder so the choice lambda can dismiss it; it is assigned before
        // show(), so it is set by the time any tap arrives.
        lateinit var dialog: AlertDialog
        val languages = resources.getStringArray(R.array.languages_array)
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.lbl_application_language))
        val selectedLanguage = LanguageNames.currentLanguageIndex(requireContext())
        // The index follows the order of languages_array, so tapping the second entry gives 1,
        // which maps to EN. Any other index changes nothing, but the dialog still closes.
        builder.setSingleChoiceItems(languages, selectedLanguage) { _, selected ->
            try {
                when (selected) {
                    0 -> applyLanguage(Language.HU)
                    1 -> applyLanguage(Language.EN)
                    2 -> applyLanguage(Language.DE)
                }
            } catch (e: Exception) {
                TextHelper.log("")
            }

            dialog.dismiss()
        }
        dialog = builder.create()

        dialog.show()
    }

    private fun applyLanguage(language: Language) {
        LanguageHelper.setLanguage(requireContext(), language.langCode)
        // The flag is raised before the restart, so the new MainActivity sees it as set.
        MainActivity.setLanguageChanged(true)
        restartActivity()
    }

    private fun restartActivity() {
        val mainIntent = Intent(activity, MainActivity::class.java)
        // Called before the new instance starts, and the current activity is finished so only the
        // restarted one remains.
        MainActivity.reset()
        startActivity(mainIntent)
        activity?.finish()
    }

    private fun setupBiometricSwitch() {
        val biometricSwitchField = this.view?.findViewById<SwitchField>(ViewIds.biometricSwitch)

        val biometricStatus = BiometricHelper.from(requireContext()).canAuthenticate()
        // The switch is offered only when canAuthenticate returns 0 or 1.
        if (biometricStatus == 0 || biometricStatus == 1) {

            biometricSwitchField!!.show()
            biometricSwitchField!!.setChecked(viewModel.isBiometricEnabled())

            biometricSwitchField!!.onSwitchChanged = {
                viewModel.setBiometricEnabled(it)
            }

        } else {
            biometricSwitchField!!.hide()
            // Otherwise the switch is hidden and the stored setting is forced off, so biometrics
            // stays disabled while the check fails.
            viewModel.setBiometricEnabled(false)
        }
    }
}
