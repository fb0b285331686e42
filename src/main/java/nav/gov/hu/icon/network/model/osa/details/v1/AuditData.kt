/*
 * Holds an audit record with three required strings; index and transactionId default to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class AuditData(
    val originalRequestVersion: String,
    val source: String,
    val insCusUser: String,

    val index: Int? = null,
    val transactionId: String? = null
)
