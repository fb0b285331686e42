/*
 * Turns a ProductUiModel into the Product body of a create or modify request, each wrapped with a
 * new Context. Both public builders share toProduct. It first picks the price type from the VAT
 * rate and the unit type, then fills in the product, and last writes the unit prices.
 */
package app.core

import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.osz.products.create.CreateProductRequest
import nav.gov.hu.icon.network.model.osz.products.create.PriceType
import nav.gov.hu.icon.network.model.osz.products.create.Product
import nav.gov.hu.icon.network.model.osz.products.modify.ModifyProductRequest
import nav.gov.hu.icon.network.model.osz.products.response.isKAUI
import nav.gov.hu.icon.network.model.osz.products.response.isMarginTaxRateItem
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.products.ProductUnitType

/**
 * A product form's model as the product service stores it: the price on the side its unit type
 * names (a KAUI line's tax base and remuneration on both), the transport data only when asked.
 */
object ProductRequestMapper {
    /**
     * isTransportIncluded defaults to false, so a caller that leaves it out sends no transport
     * data even when the model has some.
     */
    fun toCreateRequest(product: ProductUiModel, isTransportIncluded: Boolean = false) =
        CreateProductRequest(toProduct(product, isTransportIncluded), Context())

    fun toModifyRequest(product: ProductUiModel, isTransportIncluded: Boolean = false) =
        ModifyProductRequest(toProduct(product, isTransportIncluded), Context())

    private fun toProduct(item: ProductUiModel, isTransportIncluded: Boolean): Product {
        // Only GROSS_UNIT counts as gross, and every other unit type is priced on the net side.
        val gross = item.priceType == ProductUnitType.GROSS_UNIT
        // The margin tax check comes first, so such a rate is sent as MSR even when the unit type
        // is gross. For example, a margin rate with GROSS_UNIT gives MSR, but gross stays true, so
        // the price is still written with setGrossUnitPrice below unless the rate is also KAUI.
        val priceType = when {
            item.vatRate.isMarginTaxRateItem() -> PriceType.MSR
            gross -> PriceType.GROSS
            else -> PriceType.NET
        }
        // registryType is sent only when a registry number exists, and a blank product code is
        // sent as null. currency is kept only if the pair's first element is an InvoiceCurrency.
        return Product(
            registryType = item.registryNumber?.let { item.registryType },
            note = item.note,
            registryNumber = item.registryNumber,
            unitOfMeasure = ItemMapper.instance.toUnitOfMeasure(item.unitOfMeasure),
            priceType = priceType,
            vatRate = item.vatRate,
            vatExemptionReason = item.vatExemptionReason,
            customIdentifier = item.productCode?.takeIf { it.isNotBlank() },
            name = item.productName,
            unitOfMeasureOwn = item.unitOfMeasureOwn,
            currency = item.currency?.first as? InvoiceCurrency,
            id = item.productId,
            lineExpressionIndicator = item.isLineExpressionIndicator,
            lineNatureIndicator = item.lineNatureIndicator,
            productTransport = if (isTransportIncluded) item.productTransport else null,
        ).apply {
            // A KAUI rate overrides the unit type: both prices come from the KAUI fields, and
            // item.price is not used.
            if (item.vatRate.isKAUI()) {
                setNetUnitPrice(item.kauiTaxBase)
                setGrossUnitPrice(item.kauiRemuneration)
            } else if (gross) {
                // Each non-KAUI branch writes only one side, so the other price stays as Product
                // holds it after construction.
                setGrossUnitPrice(item.price)
            } else {
                setNetUnitPrice(item.price)
            }
        }
    }
}
