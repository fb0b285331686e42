/*
 * Four nullable strings, all null by default; the type of PushData.qrContent.
 */
package nav.gov.hu.icon2fa.auth.ui.model.push

data class PushQrContent(
    val baseUrl: String? = null,
    val environment: String? = null,
    val login: String? = null,
    val sessionToken: String? = null
)
