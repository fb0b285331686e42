package app.core

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Where the backend calls go. The code's hosts stay as they are; the system property
 * `backend.url` (set by the tests and the start command) points them at another server.
 */
object BackendSettings {
    @JvmStatic
    fun baseUrl(codeUrl: String): String = System.getProperty("backend.url") ?: codeUrl

    /** The environment's host for a request, or the `backend.url` server when that is set. */
    @JvmStatic
    fun url(codeUrl: HttpUrl): HttpUrl {
        val base = System.getProperty("backend.url")?.toHttpUrl() ?: return codeUrl
        return codeUrl.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
    }
}
