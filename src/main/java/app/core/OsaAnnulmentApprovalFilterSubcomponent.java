/*
 * Android injector contract for OsaAnnulmentApprovalFilterDialogFragment, with a nested factory
 * interface that creates such injectors for the dialog.
 */
package app.core;

import dagger.android.AndroidInjector;
import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters.OsaAnnulmentApprovalFilterDialogFragment;

public interface OsaAnnulmentApprovalFilterSubcomponent extends AndroidInjector<OsaAnnulmentApprovalFilterDialogFragment> {
   public interface Builder extends AndroidInjector.Factory<OsaAnnulmentApprovalFilterDialogFragment> {
   }
}
