/*
 * Holds one invoice line as an immutable value. Only lineExpressionIndicator and lineNumber must
 * be supplied; every other property is nullable and defaults to null, so callers set just the
 * parts that apply. Nested details come from the sibling invoiceline and details packages. The
 * class has no methods or checks of its own.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline.v1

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
import nav.gov.hu.icon.network.model.osa.details.v1.LineAmountsNormal
import nav.gov.hu.icon.network.model.osa.details.v1.LineAmountsSimplified
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType

/**
 * As a data class, equals, hashCode, toString and copy are generated from every constructor
 * property, so two lines are equal only when all fields match. quantity uses BigDecimal equality,
 * which counts scale, so 1.0 and 1.00 differ. Nothing links lineAmountsSimplified to
 * lineAmountsNormal, or unitOfMeasure to unitOfMeasureOwn, so both of a pair may be null or both
 * set. Change one field with a call such as copy(lineNumber = 3).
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
    val productFeeClause: ProductFeeClause? = null
)
