/*
 * Assigns the given ViewModelProvider.Factory to the fragment's factory field, replacing any
 * earlier value without a null check.
 */
package app.core;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentApprovalFragment;

public final class OsaAnnulmentApprovalInjector {
    public static void injectFactory(OsaAnnulmentApprovalFragment osaAnnulmentApprovalFragment, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        osaAnnulmentApprovalFragment.factory = viewModelFactory;
    }
}
