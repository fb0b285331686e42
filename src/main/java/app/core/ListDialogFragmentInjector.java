/*
 * Declares the Dagger Android injector and factory that supply dependencies to ListDialogFragment.
 */
package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.osz_invoices.ListDialogFragment;

public interface ListDialogFragmentInjector extends AndroidInjector<ListDialogFragment> {
	interface Factory extends AndroidInjector.Factory<ListDialogFragment> {
	}
}
