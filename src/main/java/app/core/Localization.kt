package app.core

/** Texts that stay in one language whatever the device language is, looked up by key. */
class Localization private constructor(private val texts: Map<String, String>) {

    /** The text under [key]; the key itself where the table has none. */
    fun get(key: String): String = texts[key] ?: key

    companion object {
        private val tables = mapOf(
            Language.HU to mapOf(
                "nav_2fa_prod" to "NAV Hitelesítő",
                "nav_2fa_edu" to "NAV Hitelesítő (oktatási)",
                "nav_2fa_uat" to "NAV Hitelesítő (teszt)",
                "nav_2fa_internal" to "NAV Hitelesítő (belső)",
            ),
        )

        fun of(language: Language): Localization = Localization(tables[language].orEmpty())
    }
}
