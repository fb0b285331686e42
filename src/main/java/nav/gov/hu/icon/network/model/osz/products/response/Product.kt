/*
 * Describes one product row of a response, with its prices, currency, registry, unit and VAT data.
 */
package nav.gov.hu.icon.network.model.osz.products.response

import java.io.Serializable
import java.math.BigDecimal

import nav.gov.hu.icon.network.model.osz.create.TransportData
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

/**
 * Implements Serializable, so each non-null property value must be serializable too; id, name,
 * vatRate and lineExpressionIndicator have no defaults and must be given.
 */
data class Product(
    val currency: InvoiceCurrency? = null,
    val customIdentifier: String? = null,
    val grossUnitPrice: BigDecimal? = null,
    val grossPrice: BigDecimal? = null,
    val note: String? = null,
    val id: String,
    val name: String,
    val netUnitPrice: BigDecimal? = null,
    val netPrice: BigDecimal? = null,
    val registryNumber: String? = null,
    val registryType: RegistryType? = null,
    val unitOfMeasure: UnitOfMeasureType? = null,
    val unitOfMeasureOwn: String? = null,
    val vatRate: VatRateType,
    val lineExpressionIndicator: Boolean,
    val vatExemptionReason: String? = null,
    val productTransport: TransportData? = null
) : Serializable
