/*
 * Holds the three parts of a tax number and joins them either for display or as one string.
 */
package nav.gov.hu.icon.network.model.osz.issuer.response

data class DetailedTaxNumber(val taxNumberVatCode: String? = null,
                             val taxNumberCountyCode: String? = null,
                             val taxpayerId: String? = null) {

    /**
     * Joins taxpayer id, VAT code and county code with hyphens: 12345678, 2 and 42 give
     * 12345678-2-42, and a null part prints as "null".
     */
    fun getDisplayText(): String = "$taxpayerId-$taxNumberVatCode-$taxNumberCountyCode"
    /**
     * Same order with no separators: the parts above give 12345678242.
     */
    fun getFullTaxNumber(): String = "$taxpayerId$taxNumberVatCode$taxNumberCountyCode"



}
