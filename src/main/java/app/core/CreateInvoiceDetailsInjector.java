/*
 * Assigns the given ViewModelProvider.Factory to the fragment's viewModelFactory field, replacing
 * any earlier value without a null check.
 */
package app.core;

import nav.gov.hu.icon.ui.main.createInvoice.details.CreateInvoiceDetailsFragment;

public final class CreateInvoiceDetailsInjector {
    public static void injectViewModelFactory(CreateInvoiceDetailsFragment createInvoiceDetailsFragment, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        createInvoiceDetailsFragment.viewModelFactory = viewModelFactory;
    }
}
