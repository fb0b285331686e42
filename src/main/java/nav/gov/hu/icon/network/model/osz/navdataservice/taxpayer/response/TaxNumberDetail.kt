/*
 * Tax number split into a required id and optional codes.
 */
package nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response

data class TaxNumberDetail(
    val countyCode: String? = null,
    val taxpayerId: String,
    val vatCode: String? = null
) {
    /**
     * Joins the id, then the VAT code, then the county code with hyphens, skipping nulls:
     * 12345678, 2 and 41 give 12345678-2-41.
     */
    fun getFullTaxNumber(): String {
        val builder = StringBuilder(taxpayerId)
        if (vatCode != null) {
            builder.append("-")
            builder.append(vatCode)
        }
        if (countyCode != null) {
            builder.append("-")
            builder.append(countyCode)
        }
        return builder.toString()
    }
}
