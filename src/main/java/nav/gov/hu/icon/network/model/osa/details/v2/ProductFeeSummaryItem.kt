/*
 * Groups fee lines under one operation for Gson: a charge sum, the ProductFeeDataItem list and
 * optional payment evidence data.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

/**
 * An absent productFeeData key leaves the list null, while [] gives an empty list.
 */
data class ProductFeeSummaryItem(

	@SerializedName("productChargeSum")
	val productChargeSum: Int? = null,

	@SerializedName("productFeeOperation")
	val productFeeOperation: String? = null,

	@SerializedName("productFeeData")
	val productFeeData: List<ProductFeeDataItem>? = null,

	@SerializedName("paymentEvidenceDocumentData")
	val paymentEvidenceDocumentData: PaymentEvidenceDocumentData? = null
)
