/*
 * Holds the parts of an address, all nullable and null by default; stairCase and building are
 * typed Any?, so unlike the other fields they accept values of any type.
 */
package nav.gov.hu.icon.network.model.osz.create.response

/**
 * As a data class, two instances are equal only when all ten fields match.
 */
data class IssuerAddress (
    val country : String? = null,
    val zipCode : String? = null,
    val door : String? = null,
    val city : String? = null,
    val streetNumber : String? = null,
    val street : String? = null,
    val publicPlaceType : String? = null,
    val stairCase : Any? = null,
    val floor : String? = null,
    val building : Any? = null
)
