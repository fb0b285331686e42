package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * The charge sum is a nullable Int while the listed fee amounts are Doubles; nothing here links
 * them.
 */
data class ProductFeeSummaryItem(
    @field:NameAlias("productChargeSum")
    val productChargeSum: Int? = null,
    @field:NameAlias("productFeeOperation")
    val productFeeOperation: String? = null,
    @field:NameAlias("productFeeData")
    val productFeeData: List<ProductFeeDataItem>? = null,
    @field:NameAlias("paymentEvidenceDocumentData")
    val paymentEvidenceDocumentData: PaymentEvidenceDocumentData? = null
)
