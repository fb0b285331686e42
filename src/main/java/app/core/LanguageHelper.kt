/*
 * Stores the user's chosen language code in shared preferences and applies it as a Context's
 * locale. All reads and writes share one lazily fetched SharedPreferences, so the first call that
 * reaches it needs a non-null context. When nothing is stored, the device language is used if it
 * is supported, otherwise the enum default.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import java.text.Collator
import java.util.Locale

/**
A nyelv meghatározása és beállítása.
Az appban elérhető nyelvek: Language enum class.
 - sharedpreferences-be kerül a beállított nyelv: LanguageHelper.setLanguage(context, language)
 - a tárolt nyelv lekérdezése: LanguageHelper.getStoredLanguage(context)
 - a tárolt nyelvre állított Context: LanguageHelper.wrapContext(context)
 */
object LanguageHelper {

    private val languageKey = "CURRENT_USER_LANGUAGE"

    /**
     * Cached by the first getStoredLanguage or saveLanguage call; later calls reuse it and ignore
     * their context argument.
     */
    private var preferences: SharedPreferences? = null

    fun getStoredLanguage(context: Context?): String{
        val language = getSystemLanguage()
        if (preferences == null)
            preferences = DefaultPrefsProvider.instance.getDefaultPreferences(context!!)
        return preferences!!.getString(languageKey, language)!!
    }

    //Ez elvileg valamilyen default a rendszernyelv alapján.
    private fun getSystemLanguage(): String{
        // applyLocale calls Locale.setDefault, so after any wrapContext this returns the last
        // applied language, not the device setting.
        val language = Locale.getDefault().language
        return if (isLanguageSupported(language)){
            language
        }  else{
            Language.getDefault().langCode
        }
    }

    // A készülék aktuális nyelvét vizsgálja, a paramétert nem használja.
    private fun isLanguageSupported(language: String): Boolean {
        val systemLanguage = Locale.getDefault().language
        return Language.values().any { it.langCode.equals(systemLanguage, true) }
    }

    fun saveLanguage(context: Context, value: String){
        if (preferences == null)
            preferences = DefaultPrefsProvider.instance.getDefaultPreferences(context)
        val editor = preferences!!.edit()
        editor.putString(languageKey, value)
        editor.apply()
    }

    fun wrapContext(context: Context?) : Context {
        val storedLang = getStoredLanguage(context!!)
        return applyLocale(context, storedLang)
    }

    fun setLanguage(context: Context, language: String) {
        saveLanguage(context, language)
    }

    private fun applyLocale(context: Context, lang: String) : Context {
        val locale: Locale = Locale(lang)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        // From Android O a new configured Context is returned; on older versions the existing
        // resources are updated in place and the same context comes back.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                configuration.setLocale(locale)
                context.createConfigurationContext(configuration)
            } else {
                configuration.setLocale(locale)
                resources.updateConfiguration(configuration, resources.displayMetrics);
                context
            }
    }

    fun getLanguage2(context: Context?) : Language {
        val storedLanguage = getStoredLanguage(context)
        // Because of lastOrNull, the last declared entry wins when several share a langCode; an
        // unknown stored code falls back to the default entry.
        return Language.values().lastOrNull {
            it.langCode == storedLanguage
        }?: Language.getDefault()
    }


    /**
     * Builds a Collator from the matched entry's language and country codes, for locale-aware
     * string ordering.
     */
    fun getCollator(context: Context) =
        getLanguage2(context).let {
            Collator.getInstance(
                Locale(it.langCode, it.countryCode)
            )
        }

}
