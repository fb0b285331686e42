/*
 * Request body that pairs the caller's Context with the invoice template to be created.
 */
package nav.gov.hu.icon.network.model.templates.create

import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.templates.list.InvoiceTemplateType

data class InvoiceTemplateRequest(
    var context: Context,
    var invoiceTemplate: InvoiceTemplateType
)
