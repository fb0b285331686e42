/*
 * Declares the Dagger Android injector, with its factory, that supplies dependencies to
 * OszInvoiceActionListDialogFragment.
 */
package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.osz_invoices.operations.OszInvoiceActionListDialogFragment;

public interface OszInvoiceActionListDialogFragmentInjector extends AndroidInjector<OszInvoiceActionListDialogFragment> {
	interface Factory extends AndroidInjector.Factory<OszInvoiceActionListDialogFragment> {
	}
}
