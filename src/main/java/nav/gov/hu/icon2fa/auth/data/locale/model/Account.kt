/*
 * Checks whether a stored UserData matches a NewAccountUIModel by name, type, secret and OTP
 * config; hotpState is not compared.
 */
package nav.gov.hu.icon2fa.auth.data.locale.model

import nav.gov.hu.icon2fa.auth.ui.model.totp.NewAccountUIModel

fun UserData.isEqualTo(user: NewAccountUIModel): Boolean{
    return accountName == user.accountName &&
            type == user.type &&
            secret == user.totpSecret &&
            otpConfig == user.otpConfig
}
