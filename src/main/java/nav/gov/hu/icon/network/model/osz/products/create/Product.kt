/*
 * Holds a product's registry, unit, price, VAT and transport data, and maps its price type to a
 * unit type and to a single price. Unit prices are set from BigDecimal through formatCurrency but
 * are kept as strings. When the price type is null, the helpers fall back to whichever price is
 * present, net first.
 */
package nav.gov.hu.icon.network.model.osz.products.create

import java.math.BigDecimal

import nav.gov.hu.icon.network.model.osz.create.TransportData
import nav.gov.hu.icon.network.model.osz.products.response.RegistryType
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.LineNatureIndicator2
import nav.gov.hu.icon.ui.main.products.ProductUnitType
import app.core.formatCurrency

data class Product(
    val registryType: RegistryType? = null,
    val note: String? = null,
    val registryNumber: String? = null,
    var unitOfMeasure: UnitOfMeasureType? = null,
    var netPrice: String? = null,
    private var netUnitPrice: String? = null,
    var grossPrice: String? = null,
    var grossUnitPrice: String? = null,
    val priceType: PriceType? = null,
    val vatRate: VatRateType? = null,
    val vatExemptionReason: String? = null,
    val customIdentifier: String? = null,
    val name: String? = null,
    var unitOfMeasureOwn: String? = null,
    var currency: InvoiceCurrency? = null,
    val id: String? = null,
    var lineExpressionIndicator: Boolean = true,
    var lineNatureIndicator: LineNatureIndicator2? = null,
    var productTransport: TransportData? = null
) {
    /**
     * A null decimal clears the stored net unit price rather than keeping the old value;
     * setGrossUnitPrice does the same for the gross unit price.
     */
    fun setNetUnitPrice(decimal: BigDecimal?) {
        netUnitPrice = decimal?.formatCurrency()
    }
    fun setGrossUnitPrice(decimal: BigDecimal?) {
        grossUnitPrice = decimal?.formatCurrency()
    }
}

/**
 * The two unit prices only matter when the receiver is null; MSR yields null even when prices are
 * present.
 */
fun PriceType?.toProductUnitType(netUnitPrice : BigDecimal?, grossUnitPrice : BigDecimal?): ProductUnitType? {
    return when (this) {
        PriceType.NET -> ProductUnitType.NET_UNIT
        PriceType.GROSS -> ProductUnitType.GROSS_UNIT
        PriceType.MSR -> null
        else -> {
            if(netUnitPrice!= null) ProductUnitType.NET_UNIT
            else if(grossUnitPrice != null) ProductUnitType.GROSS_UNIT
            else null

        }
    }
}

/**
 * A unit price wins over a total price. For MSR or null, net beats gross: with netUnit null, net
 * 100 and grossUnit 127, the result is 100.
 */
fun PriceType?.getPrice(netUnitPrice : BigDecimal?, netPrice : BigDecimal?, grossUnitPrice : BigDecimal?, grossPrice : BigDecimal?): BigDecimal? {
    return when (this) {
        PriceType.NET -> netUnitPrice ?: netPrice
        PriceType.GROSS -> grossUnitPrice ?: grossPrice
        else -> (netUnitPrice ?: netPrice) ?: (grossUnitPrice ?: grossPrice)
    }
}
