package app.core

import nav.gov.hu.icon.network.model.osz.create.Invoice
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceForm
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.IssuerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel

/**
 * What a template or an invoice request is generated from: the mode and the create-invoice steps.
 * A template starts from baseInvoice when there is one, else from templateName and invoiceType.
 */
class GeneratorInput(
    val viewState: ViewState,
    val details: DetailsUIModel? = null,
    val dates: DatesUIModel? = null,
    val partner: PartnerUIModel? = null,
    val products: List<ProductUiModel>? = null,
    val summary: SummaryUIModel? = null,
    val invoicesItem: InvoicesItem? = null,
    val templateName: String? = null,
    val invoiceType: InvoiceForm? = null,
    val baseInvoice: TemplateWithPadType? = null,
    val issuer: IssuerUIModel? = null,
    val offlineInvoice: Invoice? = null,
)
