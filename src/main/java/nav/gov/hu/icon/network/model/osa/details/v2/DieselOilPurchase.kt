/*
 * Describes one diesel oil purchase with Gson-mapped fields for vehicle registration, date,
 * location and quantity.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a purchase can be built with any subset;
 * dieselOilQuantity holds only whole numbers.
 */
data class DieselOilPurchase(
    @SerializedName("vehicleRegistrationNumber")
    val vehicleRegistrationNumber: String? = null,
    @SerializedName("purchaseDate")
    val purchaseDate: PurchaseDate? = null,
    @SerializedName("purchaseLocation")
    val purchaseLocation: PurchaseLocation? = null,
    @SerializedName("dieselOilQuantity")
    val dieselOilQuantity: Int? = null
)
