/*
 * Holds optional filter values: name and category default to null, proforma and templateSave to
 * false.
 */
package nav.gov.hu.icon.network.model.templates.list

import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2

data class TemplateFilterParams(
    val name : String? = null,
    val category : InvoiceOperation2? = null,
    val proforma : Boolean? = false,
    val templateSave : Boolean? = false
)
