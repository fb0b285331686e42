package nav.gov.hu.icon.network.model.osz.create

import java.io.Serializable
import java.math.BigDecimal

import nav.gov.hu.icon.network.model.osz.products.create.PriceType
import nav.gov.hu.icon.network.model.osz.products.response.RegistryType
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.ui.main.createInvoice.LineNatureIndicator2

/**
 * Holds one priced item line as a Java-serializable value, and serialization succeeds only if each
 * non-null property value is serializable too. Every property is nullable and defaults to null
 * except lineExpressionIndicator, which defaults to true, so ItemsItem() has only that flag set.
 * The var properties (quantity, unit of measure, prices, VAT amounts, their HUF forms, registry
 * data and refNumber) can be changed in place, while the val ones change only through copy().
 * Because equals and hashCode cover every constructor property, changing a var alters the hash of
 * an instance already held in a hash-based collection.
 */
data class ItemsItem(

    val note: String? = null,

    var quantity: BigDecimal? = null,

    var unitOfMeasure: UnitOfMeasureType? = null,

    var vatRatePercentage: Double? = null,

    var netUnitPrice: BigDecimal? = null,

    val vatRate: VatRateType? = null,

    val vatExemptionReason: String? = null,

    val customIdentifier: String? = null,

    var unitOfMeasureOwn: String? = null,

    val intermediatedService: Boolean? = null,

    var netPrice: BigDecimal? = null,

    var grossPrice: BigDecimal? = null,

    var grossUnitPrice: BigDecimal? = null,

    val priceType: PriceType? = null,

    var vatAmount: BigDecimal? = null,

    var hufNetUnitPrice: Double? = null,

    var registryType: RegistryType? = null,

    val advanceIndicator: Boolean? = null,

    val advanceOriginalInvoice: String? = null,

    val advancePaymentDate: Long? = null,

    val advanceExchangeRate: BigDecimal? = null,

    var registryNumber: String? = null,

    var hufGrossPrice: Double? = null,

    var refNumber: Int? = null,

    val name: String? = null,

    var hufNetPrice: Double? = null,

    val itemDiscountType: ItemDiscountType? = null,

    var hufVatAmount: Double? = null,

    val lineNatureIndicator: LineNatureIndicator2? = null,

    val lineExpressionIndicator: Boolean? = true,

    val transport: TransportData? = null,
) : Serializable
