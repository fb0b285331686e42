/*
 * Lists the four kinds of prepayment invoice check failure.
 */
package nav.gov.hu.icon.network.model.osz.create.response

enum class PrepaymentInvoiceCheckErrorType {
    DIFFERENT_CURRENCY,
    DIFFERENT_CUSTOMER_INFO,
    MISSING_VAT_RATE,
    TOO_BIG_SUM
}
