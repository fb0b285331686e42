/*
 * Holds six text fields, each nullable and null by default, so an instance can be built from any
 * subset of them.
 */
package nav.gov.hu.icon.network.model.osz.create.response

data class InvoicePad (
    val note : String? = null,
    val prefix : String? = null,
    val customerId : String? = null,
    val id : String? = null,
    val type : String? = null,
    val status : String? = null
)
