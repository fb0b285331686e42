/*
 * Groups invoice status flags and transaction details; every field is nullable with a null
 * default.
 */
package nav.gov.hu.icon.network.model.osz.create.response

data class Extras(

	val navLastSent: Any? = null,

	val techAnnulmentTransactionId: Any? = null,

	val techAnnulmentNavStatus: Any? = null,

	val navTransactionId: Any? = null,

	val settled: Boolean? = null,

	val navValidationErrorCodes: List<Any?>? = null,

	val aggregatedNavStatus: String? = null,

	val navStatus: String? = null,

	val aggregatedInvoiceType: String? = null,

	val corrected: Boolean? = null,

	val stornod: Boolean? = null
)
