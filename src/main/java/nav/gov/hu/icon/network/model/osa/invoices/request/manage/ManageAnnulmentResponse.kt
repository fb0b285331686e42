/*
 * Carries an annulment call's outcome; every field defaults to null, so any of them may be absent.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request.manage

import nav.gov.hu.icon.network.model.osa.invoices.response.FunCode

data class ManageAnnulmentResponse(
    val funcCode: FunCode? = null,
    val message: String? = null,
    val transactionId: String? = null
)
