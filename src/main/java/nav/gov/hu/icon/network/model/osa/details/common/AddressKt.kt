/*
 * Builds display text from an Address, reading only its detailed form and ignoring the simple one.
 */
package nav.gov.hu.icon.network.model.osa.details.common

import android.content.Context
import nav.gov.hu.icon.ui.main.createInvoice.Country

fun Address.getCountryName(context: Context): String? {
    return try {
        // Country.valueOf throws IllegalArgumentException for a code with no matching constant, so
        // such a code gives null.
        detailedAddress?.countryCode?.let { context.getString(Country.valueOf(it).stringRes) }
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun Address.toPrintableText(): String {
    val postalCode = detailedAddress?.postalCode
    val city = detailedAddress?.city
    val streetName = detailedAddress?.streetName
    val publicPlaceCategory =
        detailedAddress?.publicPlaceCategory
    val street = listOfNotNull(streetName, publicPlaceCategory, detailedAddress?.number).joinToString(" ")
    // For example, 1011, Budapest, Fő, utca, 2 gives "1011 Budapest, Fő utca 2"; with no detailed
    // address the result is empty and has no comma.
    return listOfNotNull(postalCode, city).joinToString(" ") + if (street.isEmpty()) "" else ", $street"
}
