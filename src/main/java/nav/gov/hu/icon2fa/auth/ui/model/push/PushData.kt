/*
 * Singleton holding mutable QR content and environment; setAppEnvironment uppercases its input,
 * and null becomes DEV.
 */
package nav.gov.hu.icon2fa.auth.ui.model.push

object PushData {

    var qrContent: PushQrContent? = null
    var environment: String? = null

    fun setAppEnvironment(appEnvironment: String?) {
        environment = appEnvironment?.uppercase() ?: "DEV"
    }

}
