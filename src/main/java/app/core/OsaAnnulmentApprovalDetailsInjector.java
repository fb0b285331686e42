/*
 * Dagger Android injector contract for OsaAnnulmentApprovalDetailsFragment, with a nested factory
 * type Dagger uses to create it.
 */
package app.core;

import dagger.android.AndroidInjector;
import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.details.OsaAnnulmentApprovalDetailsFragment;

public interface OsaAnnulmentApprovalDetailsInjector extends AndroidInjector<OsaAnnulmentApprovalDetailsFragment> {
    interface Builder extends AndroidInjector.Factory<OsaAnnulmentApprovalDetailsFragment> {
    }
}
