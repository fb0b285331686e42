/*
 * Optional VAT rate fields for a line; each defaults to null, so any subset may be set.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class LineVatRate(
    val vatOutOfScope: Boolean? = null,
    val vatExemption: String? = null,
    val vatPercentage: Double? = null,
    val marginSchemeNoVat: Boolean? = null,
    val vatDomesticReverseCharge: Boolean? = null,
    val marginSchemeVat: Boolean? = null
)
