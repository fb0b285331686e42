/*
 * Immutable holder for three optional transaction identifiers, each defaulting to null.
 */
package nav.gov.hu.icon.network.model.login

data class EgateTransaction (
    val contactCode: String? = null,

    val egateTransactionId: String? = null,

    val transactionId: String? = null
)
