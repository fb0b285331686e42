package app.core

import nav.gov.hu.icon2fa.auth.data.locale.model.UserData
import nav.gov.hu.icon2fa.auth.ui.model.totp.NewAccountUIModel

/** The stored form of a new account. */
class UserDataMapper {
    fun map(user: NewAccountUIModel) =
        UserData(user.accountName, user.totpSecret, user.type, user.hotpState, user.otpConfig)
}
