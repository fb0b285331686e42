/*
 * Hands an assisted view-model factory to the date filter fragment by assigning it directly to the
 * fragment's viewModelFactory field.
 */
package app.core;

import nav.gov.hu.icon.ui.main.osz_invoices.filter.date.OszInvoiceDateFilterFragment;

/**
 * Helper Inject class for {@link OszInvoiceDateFilterFragment}.
 */
public final class OszInvoiceDateFilterFragmentInjector2 {

    public static void inject(OszInvoiceDateFilterFragment fragment, InvoicesFilterViewModelState_AssistedFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
