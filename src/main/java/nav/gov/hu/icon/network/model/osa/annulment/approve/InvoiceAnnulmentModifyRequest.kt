/*
 * Pairs a request Context with the VERIFY or REJECT operation to perform.
 */
package nav.gov.hu.icon.network.model.osa.annulment.approve

import nav.gov.hu.icon.network.model.common.Context

data class InvoiceAnnulmentModifyRequest(
    val context: Context,
    val annulmentOperation: AnnulmentOperation,
)
