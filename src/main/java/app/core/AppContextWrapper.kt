package app.core

import android.content.Context
import android.content.ContextWrapper

/** Wraps an activity's base context, after LanguageHelper has set its locale. */
object AppContextWrapper {
    fun wrap(context: Context?): Context? = context?.let { ContextWrapper(it) }
}
