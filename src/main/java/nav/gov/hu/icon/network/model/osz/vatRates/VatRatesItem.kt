/*
 * One VAT rate entry; every field is nullable and defaults to null when absent.
 */
package nav.gov.hu.icon.network.model.osz.vatRates

data class VatRatesItem(
    val tooltip: Boolean? = null,
    val id: String? = null,
    val value: Int? = null,
    val ordinal: Int? = null
)
