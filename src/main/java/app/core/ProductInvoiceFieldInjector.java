/*
 * Writes supplied objects straight into a fragment's fields: setPresenter stores an
 * InvoicePresenter in viewModelFactory, and setViewModel stores PriceValidators in navigator.
 */
package app.core;

import nav.gov.hu.icon.ui.main.products.product.ProductInvoiceFragment;

public final class ProductInvoiceFieldInjector {
    public static void setPresenter(
            ProductInvoiceFragment instance,
            InvoicePresenter fabrika) {
        instance.viewModelFactory = fabrika;
    }

    public static void setViewModel(
            ProductInvoiceFragment instance,
            PriceValidators factory) {
        instance.navigator = factory;
    }
}
