package app.core

/** A value that would take the place of the stored intro flag; the app sets none, so the stored one counts. */
object PreferenceOverrides {
    fun getToggleOverride(): Boolean? = null
}
