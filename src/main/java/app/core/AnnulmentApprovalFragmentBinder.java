/*
 * Injection helper that writes the given ViewModelProvider.Factory directly into the factory field
 * of an OsaAnnulmentApprovalDetailsFragment instance.
 */
package app.core;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.details.OsaAnnulmentApprovalDetailsFragment;

public final class AnnulmentApprovalFragmentBinder {

    public static void injectViewModelFactory(OsaAnnulmentApprovalDetailsFragment instance, androidx.lifecycle.ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
