package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The settings that the user's saved data holds. */
class SettingsViewModel @Inject constructor() : ViewModel() {
    fun isBiometricEnabled(): Boolean = UserDataManager.isBiometricEnabled

    fun setBiometricEnabled(enabled: Boolean) = UserDataManager.setBiometricEnabled(enabled)

    /** The app languages' names, in the order of Language (hu, en, de). */
    fun languageNames(): List<String> = Language.allLanguages().map { it.langName }

    fun currentLanguageName(context: Context): String = LanguageHelper.getLanguage2(context).langName
}
