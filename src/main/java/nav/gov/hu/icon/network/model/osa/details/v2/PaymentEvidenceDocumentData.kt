/*
 * Gson model for the obligated party's evidence-document data: tax number from the common package,
 * address, document date, name and document number.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName
import nav.gov.hu.icon.network.model.osa.details.common.TaxNumber

/**
 * Each JSON key matches its property name, and a missing key leaves that property at its null
 * default.
 */
data class PaymentEvidenceDocumentData(
    @field:SerializedName("obligatedTaxNumber")
    val obligatedTaxNumber: TaxNumber? = null,
    @field:SerializedName("obligatedAddress")
    val obligatedAddress: ObligatedAddress? = null,
    @field:SerializedName("evidenceDocumentDate")
    val evidenceDocumentDate: EvidenceDocumentDate? = null,
    @field:SerializedName("obligatedName")
    val obligatedName: String? = null,
    @field:SerializedName("evidenceDocumentNo")
    val evidenceDocumentNo: String? = null
)
