/*
 * Static helper that writes the given ViewModelFactory into the fragment's public factory field,
 * replacing any earlier value.
 */
package app.core;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters.OsaAnnulmentApprovalFilterDialogFragment;

public final class OsaAnnulmentFilterInjector {
    public static void injectViewModelFactory(OsaAnnulmentApprovalFilterDialogFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.factory = viewModelFactory;
    }
}
