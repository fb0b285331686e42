package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias
import nav.gov.hu.icon.network.model.osa.details.common.TaxNumber

/**
 * Each alias repeats its property name, so keep the alias string unchanged when renaming a
 * property. Every field may be null.
 */
data class PaymentEvidenceDocumentData(
    @field:NameAlias("obligatedTaxNumber")
    val obligatedTaxNumber: TaxNumber? = null,
    @field:NameAlias("obligatedAddress")
    val obligatedAddress: ObligatedAddress? = null,
    @field:NameAlias("evidenceDocumentDate")
    val evidenceDocumentDate: EvidenceDocumentDate? = null,
    @field:NameAlias("obligatedName")
    val obligatedName: String? = null,
    @field:NameAlias("evidenceDocumentNo")
    val evidenceDocumentNo: String? = null
)
