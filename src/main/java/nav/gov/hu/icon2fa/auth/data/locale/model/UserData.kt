/*
 * Holds one stored account: its name, secret, account type, HOTP state and OTP configuration.
 */
package nav.gov.hu.icon2fa.auth.data.locale.model

import app.core.HotpState
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType
import nav.gov.hu.icon2fa.auth.ui.model.totp.OTPConfig

/**
 * When no otpConfig is passed, it is built with OTPConfig() and its default arguments.
 */
data class UserData(val accountName: String,
                    val secret: String,
                    val type: AccountType,
                    val hotpState: HotpState,
                    val otpConfig: OTPConfig = OTPConfig())
