/*
 * Every field has a default, so NewAccountUIModel() is an empty NONE account; five fields are var
 * and can change after creation, while the rest need copy().
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

import app.core.HotpState

data class NewAccountUIModel(
    var type: AccountType = AccountType.NONE,
    var totpSecret: String = "",
    var accountName: String = "",
    var issuer: String = "",
    val baseUrl: String = "",
    val environment: String = "",
    val login: String = "",
    var password: String = "",
    val sessionToken: String = "",
    val hotpState: HotpState = HotpState.NEW_OR_REVEALED_CODE,
    val otpConfig: OTPConfig = OTPConfig()
)
