/*
 * Line amounts where the VAT rate and net amount data are required, while VAT data and gross
 * amount data default to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class LineAmountsNormal(
    val lineVatRate: LineVatRate,
    val lineNetAmountData: LineNetAmountData,
    val lineVatData: LineVatData? = null,
    val lineGrossAmountData: LineGrossAmountData? = null
)
