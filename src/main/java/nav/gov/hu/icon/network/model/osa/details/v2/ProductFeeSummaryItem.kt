package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * productChargeSum is Int, unlike the Double fee amounts; a null productFeeData is distinct from
 * an empty list.
 */
data class ProductFeeSummaryItem(

	@NameAlias("productChargeSum")
	val productChargeSum: Int? = null,

	@NameAlias("productFeeOperation")
	val productFeeOperation: String? = null,

	@NameAlias("productFeeData")
	val productFeeData: List<ProductFeeDataItem>? = null,

	@NameAlias("paymentEvidenceDocumentData")
	val paymentEvidenceDocumentData: PaymentEvidenceDocumentData? = null
)
