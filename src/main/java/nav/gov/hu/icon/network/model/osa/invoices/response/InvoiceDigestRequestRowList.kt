package nav.gov.hu.icon.network.model.osa.invoices.response

import app.core.sj2

data class InvoiceDigestRequestRowList(
    @field:sj2("InvoiceDigestRequestRow")
    val invoiceDigestRequestRow: List<InvoiceDigestRequestRowItem>? = null
)
