package nav.gov.hu.icon.network.model.osa.details.invoiceline.v3

import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osa.details.invoiceline.AdditionalLineDataItem
import nav.gov.hu.icon.network.model.osa.details.invoiceline.AggregateInvoiceLineData
import nav.gov.hu.icon.network.model.osa.details.invoiceline.DieselOilPurchase
import nav.gov.hu.icon.network.model.osa.details.invoiceline.EkaerIds
import nav.gov.hu.icon.network.model.osa.details.invoiceline.LineDiscountData
import nav.gov.hu.icon.network.model.osa.details.invoiceline.LineModificationReference
import nav.gov.hu.icon.network.model.osa.details.invoiceline.LineProductFeeContentItem
import nav.gov.hu.icon.network.model.osa.details.invoiceline.NewTransportMean
import nav.gov.hu.icon.network.model.osa.details.invoiceline.ProductCodes
import nav.gov.hu.icon.network.model.osa.details.invoiceline.ProductFeeClause
import nav.gov.hu.icon.network.model.osa.details.invoiceline.ReferencesToOtherLines
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v2.LineNatureIndicator
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType

/**
 * One invoice line. Only lineExpressionIndicator and lineNumber must be given. Every other field
 * defaults to null, so a line can be built from those two alone and then extended with copy().
 * Being a data class, equals and hashCode cover every field, and the lists are compared element by
 * element. quantity is a decimal, as a weighed product's is, while unitPrice and unitPriceHUF are Double.
 */
data class InvoiceLine constructor(
    val lineExpressionIndicator: Boolean,
    val lineNumber: Int,
    val additionalLineData: List<AdditionalLineDataItem>? = null,
    val netaDeclaration: Boolean? = null,
    val aggregateInvoiceLineData: AggregateInvoiceLineData? = null,
    val dieselOilPurchase: DieselOilPurchase? = null,
    val ekaerIds: EkaerIds? = null,
    val lineAmountsSimplified: LineAmountsSimplified? = null,
    val lineAmountsNormal: LineAmountsNormal? = null,
    val lineDiscountData: LineDiscountData? = null,
    val lineNatureIndicator: LineNatureIndicator? = null,
    val lineDescription: String? = null,
    val lineProductFeeContent: List<LineProductFeeContentItem>? = null,
    val referencesToOtherLines: ReferencesToOtherLines? = null,
    val newTransportMean: NewTransportMean? = null,
    val unitOfMeasureOwn: String? = null,
    val depositIndicator: Boolean? = null,
    val obligatedForProductFee: Boolean? = null,
    val productCodes: ProductCodes? = null,
    val unitPriceHUF: Double? = null,
    val unitPrice: Double? = null,
    val quantity: BigDecimal? = null,
    val unitOfMeasure: UnitOfMeasureType? = null,
    val intermediatedService: Boolean? = null,
    val marginSchemeIndicator: String? = null,
    val advanceIndicator: Boolean? = null,
    val lineModificationReference: LineModificationReference? = null,
    val gpcExcise: Int? = null,
    val productFeeClause: ProductFeeClause? = null
)
