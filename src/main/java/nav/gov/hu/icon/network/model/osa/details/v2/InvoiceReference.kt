/*
 * Points to an earlier invoice by number, with a modification index and a modifyWithoutMaster
 * flag.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class InvoiceReference(
    val modifyWithoutMaster: Boolean,
    val modificationIndex: Int,
    val originalInvoiceNumber: String
)
