/*
 * Dagger Android injector type for OsaAnnulmentApprovalOperationsListDialog with a nested Factory
 * type; it declares no methods of its own.
 */
package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.operations.OsaAnnulmentApprovalOperationsListDialog;

public interface ProfileSubcomponent extends AndroidInjector<OsaAnnulmentApprovalOperationsListDialog> {
    interface Factory extends AndroidInjector.Factory<OsaAnnulmentApprovalOperationsListDialog> {
    }
}
