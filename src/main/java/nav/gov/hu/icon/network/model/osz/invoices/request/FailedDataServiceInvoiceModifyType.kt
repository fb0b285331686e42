/*
 * Names an invoice by id and flags whether to modify it without master.
 */
package nav.gov.hu.icon.network.model.osz.invoices.request

data class FailedDataServiceInvoiceModifyType(
    val invoiceId:String,
    val modifyWithoutMaster:Boolean
)
