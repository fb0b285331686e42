package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.sj2
import nav.gov.hu.icon.network.model.osa.details.common.TaxNumber

/**
 * Every field, including document number and date, may be null, so an instance with nothing set
 * still constructs.
 */
data class PaymentEvidenceDocumentData(@sj2("obligatedTaxNumber") val obligatedTaxNumber: TaxNumber? = null,
    @sj2("obligatedAddress") val obligatedAddress: ObligatedAddress? = null,
    @sj2("evidenceDocumentDate") val evidenceDocumentDate: EvidenceDocumentDate? = null,
    @sj2("obligatedName") val obligatedName: String? = null,
    @sj2("evidenceDocumentNo") val evidenceDocumentNo: String? = null
)
