/*
 * Hands a ViewModelProvider.Factory to the invoices filter fragment by assigning it directly to
 * the fragment's viewModelFactory field.
 */
package app.core;

import nav.gov.hu.icon.ui.main.invoices.filters.OsaInvoicesFilterFragment;

/**
 * Helper Inject class for {@link OsaInvoicesFilterFragment}.
 */
public final class OsaInvoicesFilterFragmentInjector {

    public static void inject(OsaInvoicesFilterFragment fragment, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
