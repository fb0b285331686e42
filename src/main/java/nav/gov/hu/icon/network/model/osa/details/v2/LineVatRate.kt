/*
 * Describes a line's VAT treatment through optional flags, an exemption string and a percentage,
 * each defaulting to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class LineVatRate(
    val vatOutOfScope: Boolean? = null,
    val vatExemption: String? = null,
    val vatPercentage: Double? = null,
    val marginSchemeNoVat: Boolean? = null,
    val vatDomesticReverseCharge: Boolean? = null,
    val marginSchemeVat: Boolean? = null
)
