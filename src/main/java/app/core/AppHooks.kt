package app.core

/** What the authenticator asks of the app that hosts it: where the app's language is kept, and its restart. */
object AppHooks {
    fun localeController() = LanguageHelper

    fun lifecycleListener(): LifecycleListener? = AppContextHolder.app
}
