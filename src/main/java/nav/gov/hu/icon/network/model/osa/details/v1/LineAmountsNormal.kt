/*
 * Holds one line's amounts in normal form; only the VAT rate and net amount are required.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class LineAmountsNormal(

    val lineVatRate: LineVatRate,

    val lineNetAmount: Double,

    val lineGrossAmountNormal: Double? = null,

    val lineVatAmountHUF: Double? = null,

    val lineVatAmount: Double? = null,
)
