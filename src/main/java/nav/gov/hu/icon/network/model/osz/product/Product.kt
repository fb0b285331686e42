/*
 * Holds one product's registry, unit, pricing, VAT, currency, line-nature and transport data as a
 * Serializable value, where vatRate is the only field a caller must supply.
 */
package nav.gov.hu.icon.network.model.osz.product

import java.io.Serializable
import java.math.BigDecimal

import nav.gov.hu.icon.network.model.osz.create.TransportData
import nav.gov.hu.icon.network.model.osz.products.create.PriceType
import nav.gov.hu.icon.network.model.osz.products.response.RegistryType
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.LineNatureIndicator2

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * two mutable vars. Changing lineExpressionIndicator or productTransport therefore changes its
 * hash. Java serialization also needs the class of every non-null field to be Serializable.
 */
data class Product(
    val registryType: RegistryType? = null,
    val note: String? = null,
    val unitOfMeasure: UnitOfMeasureType? = null,
    val registryNumber: String? = null,
    val priceType: PriceType? = null,
    val netPrice: BigDecimal? = null,
    val netUnitPrice: BigDecimal? = null,
    val grossPrice: BigDecimal? = null,
    val grossUnitPrice: BigDecimal? = null,
    val vatRate: VatRateType,
    val vatExemptionReason: String? = null,
    val name: String? = null,
    val unitOfMeasureOwn: String? = null,
    val customIdentifier: String? = null,
    val currency: InvoiceCurrency? = null,
    val id: String? = null,
    val lineNatureIndicator: LineNatureIndicator2? = null,
    var lineExpressionIndicator: Boolean = true,
    var productTransport: TransportData? = null
) : Serializable
