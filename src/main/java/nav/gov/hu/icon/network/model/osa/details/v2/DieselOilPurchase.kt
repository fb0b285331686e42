package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Every field defaults to null, so an empty purchase is valid; quantity holds whole numbers only.
 */
data class DieselOilPurchase(
    @NameAlias("vehicleRegistrationNumber")
    val vehicleRegistrationNumber: String? = null,
    @NameAlias("purchaseDate")
    val purchaseDate: PurchaseDate? = null,
    @NameAlias("purchaseLocation")
    val purchaseLocation: PurchaseLocation? = null,
    @NameAlias("dieselOilQuantity")
    val dieselOilQuantity: Int? = null
)
