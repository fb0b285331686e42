package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * One invoice line. Every field is nullable and defaults to null, so an instance can be built with
 * any subset of keys. Null means the value was absent: a null Boolean is not false, and a null
 * amount is not zero. Both lists may be null, and each may also contain null entries, so callers
 * must check both levels. Each field's alias repeats its own property name.
 */
data class LineItem(

    @NameAlias("netaDeclaration")
    val netaDeclaration: Boolean? = null,

    @NameAlias("lineProductFeeContent")
    val lineProductFeeContent: List<LineProductFeeContentItem?>? = null,

    @NameAlias("referencesToOtherLines")
    val referencesToOtherLines: ReferencesToOtherLines? = null,

    @NameAlias("newTransportMean")
    val newTransportMean: NewTransportMean? = null,

    @NameAlias("additionalLineData")
    val additionalLineData: List<AdditionalLineDataItem?>? = null,

    @NameAlias("unitOfMeasureOwn")
    val unitOfMeasureOwn: String? = null,

    @NameAlias("lineAmountsSimplified")
    val lineAmountsSimplified: LineAmountsSimplified? = null,

    @NameAlias("lineExpressionIndicator")
    val lineExpressionIndicator: Boolean? = null,

    @NameAlias("lineDiscountData")
    val lineDiscountData: LineDiscountData? = null,

    @NameAlias("depositIndicator")
    val depositIndicator: Boolean? = null,

    @NameAlias("obligatedForProductFee")
    val obligatedForProductFee: Boolean? = null,

    @NameAlias("productCodes")
    val productCodes: ProductCodes? = null,

    @NameAlias("aggregateInvoiceLineData")
    val aggregateInvoiceLineData: AggregateInvoiceLineData? = null,

    @NameAlias("dieselOilPurchase")
    val dieselOilPurchase: DieselOilPurchase? = null,

    @NameAlias("unitPrice")
    val unitPrice: Int? = null,

    @NameAlias("lineDescription")
    val lineDescription: String? = null,

    @NameAlias("quantity")
    val quantity: Int? = null,

    @NameAlias("unitOfMeasure")
    val unitOfMeasure: String? = null,

    @NameAlias("intermediatedService")
    val intermediatedService: Boolean? = null,

    @NameAlias("ekaerIds")
    val ekaerIds: EkaerIds? = null,

    @NameAlias("marginSchemeIndicator")
    val marginSchemeIndicator: String? = null,

    @NameAlias("advanceIndicator")
    val advanceIndicator: Boolean? = null,

    @NameAlias("lineModificationReference")
    val lineModificationReference: LineModificationReference? = null,

    @NameAlias("gpcExcise")
    val gpcExcise: Int? = null,

    @NameAlias("productFeeClause")
    val productFeeClause: ProductFeeClause? = null,

    @NameAlias("lineNumber")
    val lineNumber: Int? = null,

    @NameAlias("lineAmountsNormal")
    val lineAmountsNormal: LineAmountsNormal? = null
)
