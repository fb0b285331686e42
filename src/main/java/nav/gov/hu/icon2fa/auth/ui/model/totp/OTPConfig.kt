/*
 * Defaults give 6-digit codes, period 30, HMAC-SHA1 and counter 0; only counter is mutable.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm

data class OTPConfig(
    var counter: Long = 0,
    val period: Long = 30,
    val digits: Int = 6,
    val algorithm: HmacAlgorithm = HmacAlgorithm.SHA1
)
