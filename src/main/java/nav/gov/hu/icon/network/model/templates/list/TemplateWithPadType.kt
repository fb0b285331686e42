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
            // When g() is null, l() and c() must be non-null, or !! throws.
            var sc =
                input.g()
                    ?.copy() ?: TemplateWithPadType(
                    invoicePad = InvoicePadType(),
                    invoiceTemplate = InvoiceTemplateType(
                        formType = input.l()!!,
                        invoiceForm = input.c()!!
                    )
                )
            // Sections apply in fixed order to the same sc; absent ones skip their step.
            input.b()?.let { dd ->
                addDetails(sc, dd)
            }
            input.a()?.let { dd ->
                addDates(sc, dd)
            }
            input.h()?.let { dd ->
                addPartner(sc, dd)
            }
            input.i()?.let { dd ->
                addProducts(sc, dd)
            }
            if (input.k() != null)
                addSummary(sc, input.k())
            return sc
        }
    }

}
