/*
 * Assigns the given ViewModelProvider factory to the fragment's factory field. It replaces any
 * earlier value and does no null check.
 */
package app.core;

import nav.gov.hu.icon.ui.main.invoices.details.product.OsaInvoiceDetailsProductsFragment;

public final class InvoiceDetailsProductsFragmentInjector {

    public static void injectFactory(OsaInvoiceDetailsProductsFragment osaInvoiceDetailsProductsFragment, androidx.lifecycle.ViewModelProvider.Factory factory) {
        osaInvoiceDetailsProductsFragment.factory = factory;
    }
}
