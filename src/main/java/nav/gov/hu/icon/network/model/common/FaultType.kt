/*
 * Lists the fault categories a BackendError can carry: pairing tokens, access and login, server
 * errors, outdated app versions, relations and prepayment invoices.
 */
package nav.gov.hu.icon.network.model.common

enum class FaultType {
    PAIRING_TOKEN_INVALID,
    PAIRING_TOKEN_EXPIRED,
    FORBIDDEN,
    ACCESS_DENIED,
    INVALID_LOGIN_CREDENTIALS,
    NOT_AUTHORIZED,
    INTERNAL_SERVER_ERROR,
    APP_VERSION_IS_OUTDATED,
    NO_VERIFIED_RELATION,
    PREPAYMENT_INVOICE_NOT_FOUND,
    PREPAYMENT_INVOICE_MISSING_VERIFIABLE_ITEM,
    PREPAYMENT_INVOICE_WARNING,
}
