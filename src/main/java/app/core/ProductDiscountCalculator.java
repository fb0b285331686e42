package app.core;

import java.util.List;

import nav.gov.hu.icon.network.model.osz.invoices.response.InvoiceDiscount;
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator;

/**
 * The invoice's discount on its lines, for the summary builders: the discount the stored invoice
 * gives, and the lines carrying it.
 */
public final class ProductDiscountCalculator {

    /** The invoice's discount as its type, sum basis and value; null when it gives none. */
    public final TemplateSettings calculateDiscountChange(InvoiceDiscount discount, List<ProductUiModel> products) {
        return discount == null ? null : SummaryUiModelMapper.INSTANCE.mapDiscount(discount);
    }

    /** Puts the discounted prices on the given lines (the builders' copies) and returns them. */
    public final List<ProductUiModel> applyDiscountChange(List<ProductUiModel> products, TemplateSettings discount) {
        if (discount == null) {
            return products;
        }
        List<Prices> prices = DiscountCalculator.INSTANCE.applyDiscountOf(products, discount);
        for (int i = 0; i < products.size(); i++) {
            products.get(i).setProductPrices(prices.get(i));
        }
        return products;
    }
}
