/*
 * Holds one invoice line read from or written to JSON by Gson, with each JSON key mapped to a
 * property through its SerializedName annotation. Nested objects such as discount, amounts and
 * product codes map onto their own model types, and lists map onto item types. Every property is
 * nullable and defaults to null, so a key that is missing or null in the JSON leaves that property
 * null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can use before it sets the fields. The SerializedName keys fix the JSON names, so a Kotlin
 * property can be renamed without changing the wire format. The list element types are nullable,
 * so a JSON null inside an array stays as a null entry. Quantity is parsed as an exact BigDecimal,
 * but unitPrice is a binary Double, so "0.1" becomes exactly 0.1 for quantity and the nearest
 * double for unitPrice.
 */
data class LineItem(

    @SerializedName("netaDeclaration")
    val netaDeclaration: Boolean? = null,

    @SerializedName("lineProductFeeContent")
    val lineProductFeeContent: List<LineProductFeeContentItem?>? = null,

    @SerializedName("referencesToOtherLines")
    val referencesToOtherLines: ReferencesToOtherLines? = null,

    @SerializedName("newTransportMean")
    val newTransportMean: NewTransportMean? = null,

    @SerializedName("additionalLineData")
    val additionalLineData: List<AdditionalLineDataItem?>? = null,

    @SerializedName("unitOfMeasureOwn")
    val unitOfMeasureOwn: String? = null,

    @SerializedName("lineAmountsSimplified")
    val lineAmountsSimplified: LineAmountsSimplified? = null,

    @SerializedName("lineExpressionIndicator")
    val lineExpressionIndicator: Boolean? = null,

    @SerializedName("lineDiscountData")
    val lineDiscountData: LineDiscountData? = null,

    @SerializedName("depositIndicator")
    val depositIndicator: Boolean? = null,

    @SerializedName("obligatedForProductFee")
    val obligatedForProductFee: Boolean? = null,

    @SerializedName("productCodes")
    val productCodes: ProductCodes? = null,

    @SerializedName("aggregateInvoiceLineData")
    val aggregateInvoiceLineData: AggregateInvoiceLineData? = null,

    @SerializedName("dieselOilPurchase")
    val dieselOilPurchase: DieselOilPurchase? = null,

    @SerializedName("unitPrice")
    val unitPrice: Double? = null,

    @SerializedName("lineDescription")
    val lineDescription: String? = null,

    @SerializedName("quantity")
    val quantity: BigDecimal? = null,

    @SerializedName("unitOfMeasure")
    val unitOfMeasure: String? = null,

    @SerializedName("intermediatedService")
    val intermediatedService: Boolean? = null,

    @SerializedName("ekaerIds")
    val ekaerIds: EkaerIds? = null,

    @SerializedName("marginSchemeIndicator")
    val marginSchemeIndicator: String? = null,

    @SerializedName("advanceIndicator")
    val advanceIndicator: Boolean? = null,

    @SerializedName("lineModificationReference")
    val lineModificationReference: LineModificationReference? = null,

    @SerializedName("gpcExcise")
    val gpcExcise: Int? = null,

    @SerializedName("productFeeClause")
    val productFeeClause: ProductFeeClause? = null,

    @SerializedName("lineNumber")
    val lineNumber: Int? = null,

    @SerializedName("lineAmountsNormal")
    val lineAmountsNormal: LineAmountsNormal? = null
)
