/*
 * Holds a reply with a function code, a flag, a message and two separate IconCustomer records, all
 * nullable.
 */
package nav.gov.hu.icon.network.model.osz.issuer.response

data class IssuerResponse(val funcCode: String? = null,
                          val isIconDifferent: Boolean? = null,
                          val message: Any? = null,
                          val issuer: IconCustomer? = null,
                          val iconCustomer: IconCustomer? = null
)
