/*
 * Groups optional status, identifier, counter and flag values; every property defaults to null, so
 * any subset may be left out when constructing.
 */
package nav.gov.hu.icon.network.model.osz.create

data class Extras(
    val navLastSent: Int? = null,
    val techAnnulmentTransactionId: String? = null,
    val techAnnulmentNavStatus: String? = null,
    val navTransactionId: String? = null,
    val settled: Boolean? = null,
    val aggregatedNavStatus: String? = null,
    val navValidationErrorCodes: List<String?>? = null,
    val aggregatedInvoiceType: String? = null,
    val navStatus: String? = null,
    val corrected: Boolean? = null,
    val stornod: Boolean? = null
)
