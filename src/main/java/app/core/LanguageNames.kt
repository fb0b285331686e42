package app.core

import android.content.Context
import hu.gov.nav.szamlazo.R

/** The app language's place and name in R.array.languages_array (the order of Language). */
object LanguageNames {
    fun currentLanguageIndex(context: Context): Int =
        Language.allLanguages().indexOf(LanguageHelper.getLanguage2(context))

    fun currentLanguageName(context: Context): String =
        context.resources.getStringArray(R.array.languages_array)[currentLanguageIndex(context)]
}
