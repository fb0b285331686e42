package app.core

/**
 * Where the backend calls go. The code's hosts stay as they are; the system property
 * `backend.url` (set by the tests and the start command) points them at another server.
 */
object BackendSettings {
    @JvmStatic
    fun baseUrl(codeUrl: String): String = System.getProperty("backend.url") ?: codeUrl
}
