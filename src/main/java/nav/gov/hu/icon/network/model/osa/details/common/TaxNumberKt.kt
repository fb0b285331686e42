@file:JvmName("TaxNumberKt")

package nav.gov.hu.icon.network.model.osa.details.common

import app.core.isNotNullOrBlank

/**
 * A blank or empty taxpayerId is not validated.
 */
fun TaxNumber.toPrintableText(): String {
    var text = taxpayerId
    // The VAT and county codes are appended when both are set.
    if (countyCode.isNotNullOrBlank() && vatCode.isNotNullOrBlank()) {
        text += "-$vatCode-$countyCode"
    }
    return text
}
