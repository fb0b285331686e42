/*
 * Reply holding a list of VatRatesItem entries, with the same nullable funcCode and untyped
 * message as ValidateResponse.
 */
package nav.gov.hu.icon.network.model.osz.vatRates

data class VatRatesResponse(
    val vatRates: List<VatRatesItem>? = null,
    val funcCode: String? = null,
    val message: Any? = null
)
