/*
 * Gson model of a payment evidence document, combining the obligated party's tax number, address
 * and name with the document's number and date.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName
import nav.gov.hu.icon.network.model.osa.details.common.TaxNumber

/**
 * Every property may be null, and nothing here checks that the document is complete.
 */
data class PaymentEvidenceDocumentData(@SerializedName("obligatedTaxNumber") val obligatedTaxNumber: TaxNumber? = null,
    @SerializedName("obligatedAddress") val obligatedAddress: ObligatedAddress? = null,
    @SerializedName("evidenceDocumentDate") val evidenceDocumentDate: EvidenceDocumentDate? = null,
    @SerializedName("obligatedName") val obligatedName: String? = null,
    @SerializedName("evidenceDocumentNo") val evidenceDocumentNo: String? = null
)
