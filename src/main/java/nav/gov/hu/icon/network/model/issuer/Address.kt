package nav.gov.hu.icon.network.model.issuer

data class Address(

    /**
     * Invoice issuer address country
     */
    val country: String? = null,

    /**
     * Invoice issuer address door
     */
    val door: String? = null,

    /**
     * Invoice issuer address zip code
     */
    val zipCode: String? = null,

    /**
     * Invoice issuer address city
     */
    val city: String? = null,

    /**
     * Invoice issuer address street number
     */
    val streetNumber: String? = null,

    /**
     * Invoice issuer address street
     */
    val street: String? = null,

    /**
     * Invoice issuer address public place type
     */
    val publicPlaceType: String? = null,

    /**
     * Invoice issuer address floor
     */
    val floor: String? = null,

    /**
     * Invoice issuer address staircase
     */
    val stairCase: String? = null,

    /**
     * Invoice issuer address building
     */
    val building:String?=null
):   nav.gov.hu.icon.network.model.common.Address {
    /**
     * Joins the parts with single spaces in a fixed order: country, zip code, city, street, place
     * type, number, then staircase, building, floor and door. The number and those last four are
     * replaced by empty text when null.
     */
    override val fullAddress: String get() {
        return "${country} ${zipCode} ${city} ${street} ${publicPlaceType} ${streetNumber?:""} ${stairCase?:""} ${building?:""} ${floor?:""} ${door?:""}"
    }
}
