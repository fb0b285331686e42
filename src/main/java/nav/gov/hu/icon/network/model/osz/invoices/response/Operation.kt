/*
 * Names six invoice operation kinds as a fixed set of constants.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

enum class Operation {
    CORRECTION,
    STORNO,
    DETAILS,
    FROM_PRODUCT,
    FROM_PARTNER,
    OFFLINE_CORRECTION,
}
