/*
 * Fault categories for the faultType field; Gson maps strings onto them by name, and an unknown
 * name yields null.
 */
package nav.gov.hu.icon2fa.auth.data.network.utils

enum class FaultType {
    PAIRING_TOKEN_INVALID,
    PAIRING_TOKEN_EXPIRED,
    FORBIDDEN,
    INVALID_LOGIN_CREDENTIALS,
    NOT_AUTHORIZED,
    INTERNAL_SERVER_ERROR,
    APP_VERSION_IS_OUTDATED,
    NO_VERIFIED_RELATION
}
