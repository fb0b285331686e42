/*
 * Holds an address as ten optional text parts, each defaulting to null when absent.
 */
package nav.gov.hu.icon.network.model.osz.create

import java.io.Serializable

/**
 * Implements java.io.Serializable, so instances can go through Java serialization; every property
 * is a nullable String.
 */
data class CustomerAddress(
    val country: String? = null,
    val door: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val streetNumber: String? = null,
    val street: String? = null,
    val publicPlaceType: String? = null,
    val floor: String? = null,
    val stairCase: String? = null,
    val building: String? = null,
) : Serializable
