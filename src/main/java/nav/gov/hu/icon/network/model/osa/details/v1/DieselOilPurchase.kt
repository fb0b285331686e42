/*
 * Describes a diesel oil purchase in which every field is nullable and defaults to null, so a
 * partly filled or even empty object is valid.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class DieselOilPurchase(
    @SerializedName("vehicleRegistrationNumber")
    val vehicleRegistrationNumber: String? = null,
    @SerializedName("purchaseDate")
    val purchaseDate: PurchaseDate? = null,
    @SerializedName("purchaseLocation")
    val purchaseLocation: PurchaseLocation? = null,
    @SerializedName("dieselOilQuantity")
    val dieselOilQuantity: Int? = null,
)
