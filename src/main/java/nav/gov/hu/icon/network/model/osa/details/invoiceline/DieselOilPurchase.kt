/*
 * Diesel oil purchase record in which only the quantity is optional, defaulting to null.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

data class DieselOilPurchase(
    val vehicleRegistrationNumber: String,
    val purchaseDate: PurchaseDate,
    val purchaseLocation: PurchaseLocation,
    val dieselOilQuantity: Int? = null
)
