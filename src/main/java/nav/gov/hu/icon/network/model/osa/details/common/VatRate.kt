/*
 * Describes a VAT rate; all six fields are nullable and default to null, so any subset can be
 * given.
 */
package nav.gov.hu.icon.network.model.osa.details.common

data class VatRate(
    val vatOutOfScope: Boolean? = null,
    val vatExemption: String? = null,
    val vatPercentage: Double? = null,
    val marginSchemeNoVat: Boolean? = null,
    val vatDomesticReverseCharge: Boolean? = null,
    val marginSchemeVat: Boolean? = null,
)
