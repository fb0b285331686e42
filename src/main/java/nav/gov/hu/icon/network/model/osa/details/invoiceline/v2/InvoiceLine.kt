package nav.gov.hu.icon.network.model.osa.details.invoiceline.v2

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
import nav.gov.hu.icon.network.model.osa.details.v2.LineAmountsNormal
import nav.gov.hu.icon.network.model.osa.details.v2.LineAmountsSimplified
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v1.LineNatureIndicator

/**
 * Only lineExpressionIndicator and lineNumber must be supplied. Every other property defaults to
 * null, so a line can be built from those two alone. A null list means the element is absent,
 * which is distinct from an empty list. The type does not require either lineAmountsSimplified or
 * lineAmountsNormal to be set. quantity is a decimal, as a weighed product's is. As a data
 * class, equals and copy cover every property listed here.
 */
data class InvoiceLine(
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
    val productFeeClause: ProductFeeClause? = null,
)
