/*
 * Gson builds one fee summary: an integer charge sum, an operation string, a list of
 * ProductFeeDataItem entries and payment evidence data. A missing key leaves null, and an empty
 * JSON array gives an empty list.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class ProductFeeSummaryItem(
    @field:SerializedName("productChargeSum")
    val productChargeSum: Int? = null,
    @field:SerializedName("productFeeOperation")
    val productFeeOperation: String? = null,
    @field:SerializedName("productFeeData")
    val productFeeData: List<ProductFeeDataItem>? = null,
    @field:SerializedName("paymentEvidenceDocumentData")
    val paymentEvidenceDocumentData: PaymentEvidenceDocumentData? = null
)
