/*
 * Minimum app version strings for Android and iOS, each optional and kept as plain text.
 */
package nav.gov.hu.icon.network.model.login

data class Versions(
    val minAppVersionAndroid: String? = null,
    val minAppVersionIOS: String? = null
)
