/*
 * Holds three required strings, a request version, a source and a user, plus an optional index and
 * transaction id.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class AuditData(
    val originalRequestVersion: String,
    val source: String,
    val insCusUser: String,
    val index: Int? = null,
    val transactionId: String? = null,
)
