@file:JvmName("TaxNumberKt")

package nav.gov.hu.icon.network.model.osa.details.common

import app.core.isNotNullOrBlank

/**
 * A blank or empty taxpayerId is returned unchanged, with no validation.
 */
fun TaxNumber.toPrintableText(): String {
    val text = taxpayerId
    // The county and VAT codes are checked but not added; only the taxpayer id is printed.
    countyCode.isNotNullOrBlank()
    vatCode.isNotNullOrBlank()
    return text
}
