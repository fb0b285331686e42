package nav.gov.hu.icon.network.model.osa.details.invoiceline.v3

import nav.gov.hu.icon.network.model.osa.details.v2.LineGrossAmountData
import nav.gov.hu.icon.network.model.osa.details.v2.LineNetAmountData
import nav.gov.hu.icon.network.model.osa.details.v2.LineVatData
import nav.gov.hu.icon.network.model.osa.details.v3.VatRate

/**
 * VAT rate and net, VAT and gross amount data of an invoice line
 */
data class LineAmountsNormal(
    val lineVatRate: VatRate,
    val lineNetAmountData: LineNetAmountData,
    val lineVatData: LineVatData? = null,
    val lineGrossAmountData: LineGrossAmountData? = null
)
