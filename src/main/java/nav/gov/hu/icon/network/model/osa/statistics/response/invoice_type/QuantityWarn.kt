/*
 * Carries a quantity and a warning count, each nullable and null by default.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response.invoice_type

data class QuantityWarn(
    val quantity: Int? = null,
    val warnCount: Int? = null
)
