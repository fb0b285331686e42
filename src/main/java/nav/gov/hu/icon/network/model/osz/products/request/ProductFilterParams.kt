/*
 * Holds the optional criteria for filtering the product list, from free-text fields to enum
 * choices, each defaulting to null so that a caller sets only what it needs. Price and
 * first-entry-into-service ranges are kept as raw strings in Lesser/Greater pairs. The class also
 * reports how many criteria are active.
 */
package nav.gov.hu.icon.network.model.osz.products.request

import nav.gov.hu.icon.network.model.osz.create.TransportType
import nav.gov.hu.icon.network.model.osz.products.response.RegistryType
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.LineNatureIndicator2

import app.core.isNotNullOrBlank

/**
 * Every property is optional, so copy() can change one criterion and leave the rest as they are.
 */
data class ProductFilterParams(
    val name: String? = null,
    val unitOfMeasure: UnitOfMeasureType? = null,
    val unitOfMeasureOwn: String? = null,
    val netUnitPriceLesser: String? = null,
    val netUnitPriceGreater: String? = null,
    val grossUnitPriceLesser: String? = null,
    val grossUnitPriceGreater: String? = null,
    val vatRate: VatRateType? = null,
    val registryType: RegistryType? = null,
    val registryNumber: String? = null,
    val currency: InvoiceCurrency? = null,
    val customIdentifierStrict: String? = null,
    val natureIndicator: LineNatureIndicator2? = null,
    val customIdentifier: String? = null,
    val transportType: TransportType? = null,
    val brand: String? = null,
    val firstEntryIntoServiceGreater: String? = null,
    val firstEntryIntoServiceLesser: String? = null,
    val serialNumber: String? = null,
    val engineNumber: String? = null,
    /** The list's search text, matched against the name and the product code. */
    val searchText: String? = null
) {
    /**
     * Counts the active criteria by building twenty booleans: string fields are checked with
     * isNotNullOrBlank, and enum-typed fields count when they are non-null. searchText is not
     * among them, so text typed in the list's search box never changes the count. For example,
     * with only vatRate and currency set and the other enum fields null, those entries give two
     * trues, and count adds the string checks to that.
     */
    fun filterCount(): Int = listOf(
        name.isNotNullOrBlank(),
        unitOfMeasure != null,
        unitOfMeasureOwn.isNotNullOrBlank(),
        netUnitPriceLesser.isNotNullOrBlank(),
        netUnitPriceGreater.isNotNullOrBlank(),
        grossUnitPriceLesser.isNotNullOrBlank(),
        grossUnitPriceGreater.isNotNullOrBlank(),
        vatRate != null,
        registryType != null,
        registryNumber.isNotNullOrBlank(),
        currency != null,
        customIdentifierStrict.isNotNullOrBlank(),
        natureIndicator != null,
        customIdentifier.isNotNullOrBlank(),
        transportType != null,
        brand.isNotNullOrBlank(),
        firstEntryIntoServiceGreater.isNotNullOrBlank(),
        firstEntryIntoServiceLesser.isNotNullOrBlank(),
        serialNumber.isNotNullOrBlank(),
        engineNumber.isNotNullOrBlank()
    ).count { it }
}
