/*
 * One row of the OTP list: account identity, current code and secret, plus mutable config, HOTP
 * state and a countdown defaulting to -1.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

import androidx.annotation.Keep
import app.core.HotpState

@Keep
data class OTPListItem constructor(
    val userName: String,
    val code: String,
    val secret: String,
    val parentName: String,
    val type: AccountType,
    var otpConfig: OTPConfig = OTPConfig(),
    var hotpState: HotpState,
    var millisUntilFinished: Long = -1L,
) : ListItem(userName)
