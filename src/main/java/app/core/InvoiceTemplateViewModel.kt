/*
 * Backs the invoice-template screen by reading the invoice under construction from the shared
 * CreateInvoiceState and building, loading or searching templates. The view models in
 * CreateInvoiceState feed TemplateWithPadType.Companion's generate, either as a new named template
 * or layered over a copy of the currently loaded template. Loading and searching go through
 * ExchangeServices and return LiveData that the screen observes. The template, state, settings and
 * amount fields are public mutable state that the screen sets, and generateCurrentTemplate and
 * isTemplateNameChanged depend on template having been set first.
 */
package app.core

import androidx.lifecycle.LiveData
import java.math.BigDecimal
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams
import nav.gov.hu.icon.network.model.osz.products.response.isDeprecated
import nav.gov.hu.icon.network.model.osz.products.response.isFreeTransactionVatRate
import nav.gov.hu.icon.network.model.templates.create.InvoiceTemplateRequest
import nav.gov.hu.icon.network.model.templates.list.GetTemplateListRequest
import nav.gov.hu.icon.network.model.templates.list.GetTemplateListResponse
import nav.gov.hu.icon.network.model.templates.list.InvoiceTemplateType
import nav.gov.hu.icon.network.model.templates.list.TemplateFilterParams
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceForm
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import androidx.lifecycle.ViewModel
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType.Companion as GeneratorConfig

/**
 * Holds no invoice data of its own and reads CreateInvoiceState on every access, except summary.
 */
class InvoiceTemplateViewModel @Inject constructor(private val services: ExchangeServices) : ViewModel() {

    /**
     * A plain val, so it captures CreateInvoiceState.summary once at construction; the getters
     * below re-read the shared state on each access.
     */
    val summary = CreateInvoiceState.summary
    val datesModel: DatesUIModel? get() = CreateInvoiceState.dates
    val detailsModel: DetailsUIModel? get() = CreateInvoiceState.details
    val partnerModel: PartnerUIModel? get() = CreateInvoiceState.partner
    val vatRates get() = CreateInvoiceState.products

    /**
     * The safe call and == true make a null product list give false instead of null.
     */
    fun hasDeprecatedVatRate(): Boolean =
        vatRates?.any { it.vatRate.isDeprecated() } == true

    fun hasFreeTransactionVatRate(): Boolean =
        vatRates?.any { it.vatRate.isFreeTransactionVatRate() } == true
    /**
     * The loaded template. When it is null, generateCurrentTemplate returns null and
     * isTemplateNameChanged reports any name as changed.
     */
    var template: TemplateWithPadType? = null
    var state: InvoiceTemplateState? = null
    var settings: TemplateSettings? = null
    var amount: BigDecimal? = null
    private var originalAmount: BigDecimal? = null

    fun loadInvoiceTemplate(invoiceTemplateType: InvoiceTemplateType): LiveData<Resource<TemplateWithPadType>> {
        val request = InvoiceTemplateRequest(Context(), invoiceTemplateType)
        return services.getInvoiceTemplate(request)
    }

    /**
     * Builds a new template from the current form state, named by templateName and tagged with the
     * invoice form, with no base invoice.
     */
    fun generateTemplate(templateName: String, invoiceType: InvoiceForm): TemplateWithPadType {
        return GeneratorConfig.generate(
            GeneratorInput(
                GeneratorOptions(),
                detailsModel,
                datesModel,
                partnerModel,
                vatRates,
                summary = summary,
                templateName = templateName,
                invoiceType = invoiceType,
            )
        )
    }

    fun generateCurrentTemplate(): TemplateWithPadType? {
        // The current form data is applied over a copy of the loaded template, so the stored
        // template is not handed to the generator directly.
        return template?.let { templateData ->
            GeneratorConfig.generate(
                GeneratorInput(
                    GeneratorOptions(),
                    detailsModel,
                    datesModel,
                    partnerModel,
                    vatRates,
                    summary = summary,
                    baseInvoice = templateData.copy()
                )
            )
        }
    }

    /**
     * Uses the same request shape as loadInvoiceTemplate and adds the id as a separate argument.
     */
    fun loadTemplateById(templateId: String, invoiceTemplateType: InvoiceTemplateType): LiveData<Resource<TemplateWithPadType>> {
        val request = InvoiceTemplateRequest(Context(), invoiceTemplateType)
        return services.getInvoiceTemplateById(templateId, request)
    }

    fun searchTemplates(templateName: String): LiveData<Resource<GetTemplateListResponse>> {
        // Only page 1 with 100 rows is requested, so a name filter matching more than 100
        // templates returns just the first 100. The second argument is passed positionally as
        // null.
        val request = GetTemplateListRequest(
            paginationParams = PaginationParams(page = 1, rows = 100),
            null,
            context = Context(),
            filterParams = TemplateFilterParams(name = templateName)
        )
        return services.getTemplateList(request)
    }

    /**
     * Copied into a local so that the null check and the calculator call see the same list even
     * though vatRates re-reads shared state.
     */
    fun hasAnyVatRate(): Boolean {
        val vatRatesList = vatRates
        // Short-circuits: hasFreeTransactionVatRate runs only when the list is null or has no
        // product VAT rate.
        return (vatRatesList != null && VatRateCalculator.INSTANCE.hasAnyProductVatRate(vatRatesList)) ||
                hasFreeTransactionVatRate()
    }
    fun isTemplateNameChanged(name: String): Boolean {
        // Null when no template is loaded, and a null never equals the non-null name, so the
        // result is then true.
        val originalName = template?.invoiceTemplate?.templateName
        return originalName != name
    }
    /**
     * Keeps the first non-null value. A null argument leaves the field null, so a later call can
     * still set it.
     */
    fun setOriginalAmountOnce(value: BigDecimal?) {
        if (originalAmount == null) {
            originalAmount = value
        }
    }
}
