package nav.gov.hu.icon.network.model.templates.list

import app.core.GeneratorInput
import java.io.Serializable
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadType

/**
 * Serializable only works if InvoicePadType and InvoiceTemplateType are serializable too,
 * otherwise writing throws NotSerializableException.
 */
data class TemplateWithPadType(
    var invoicePad: InvoicePadType?,
    var invoiceTemplate: InvoiceTemplateType
) : Serializable {
    companion object {
        // Starts from a copy of the existing template, or a fresh one, then applies each present UI section
        fun generate(input: GeneratorInput): TemplateWithPadType {
            // When baseInvoice is null, templateName and invoiceType must be non-null, or !! throws.
            var sc =
                input.baseInvoice
                    ?.copy() ?: TemplateWithPadType(
                    invoicePad = InvoicePadType(),
                    invoiceTemplate = InvoiceTemplateType(
                        templateName = input.templateName!!,
                        invoiceType = input.invoiceType!!
                    )
                )
            // Sections apply in fixed order to the same sc; absent ones skip their step.
            input.details?.let { dd ->
                sc.addDetails(dd)
            }
            input.dates?.let { dd ->
                sc.addDates(dd)
            }
            input.partner?.let { dd ->
                sc.addPartner(dd)
            }
            input.products?.let { dd ->
                sc.addProducts(dd)
            }
            if (input.summary != null)
                sc.addSummary(input.summary)
            return sc
        }
    }

}
