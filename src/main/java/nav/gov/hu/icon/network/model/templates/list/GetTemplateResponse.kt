/*
 * Result of fetching one template: the template, a function code and an optional message.
 */
package nav.gov.hu.icon.network.model.templates.list

data class GetTemplateResponse(
    var invoiceTemplate: TemplateWithPadType,
    var funcCode: String,
    var message: String?
)
