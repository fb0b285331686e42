/*
 * Account kinds, with NONE as the default type in NewAccountUIModel.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

enum class AccountType {
    NONE,
    TOTP,
    HOTP,
    PUSH
}
