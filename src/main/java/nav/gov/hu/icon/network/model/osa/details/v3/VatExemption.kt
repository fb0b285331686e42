/*
 * Immutable pair of exemption case and reason strings, both null when omitted.
 */
package nav.gov.hu.icon.network.model.osa.details.v3

data class VatExemption(
    val case: String? = null,
    val reason: String? = null
)
