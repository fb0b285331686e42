/*
 * Immutable VAT classification in which every field is nullable and defaults to null; the
 * out-of-scope field reuses the VatExemption case and reason shape.
 */
package nav.gov.hu.icon.network.model.osa.details.v3

data class VatRate(
    val vatContent: Double? = null,
    val vatDomesticReverseCharge: Boolean? = null,
    val vatExemption: VatExemption? = null,
    val marginSchemeNoVat: Boolean? = null,
    val vatPercentage: Double? = null,
    val vatOutOfScope: VatExemption? = null,
    val marginSchemeVat: Boolean? = null
)
