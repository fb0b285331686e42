/*
 * Declares the Dagger Android injector, with its factory, that supplies dependencies to
 * ConnectionSuccessfulFragment.
 */
package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.ConnectionSuccessfulFragment;

public interface ConnectionSuccessfulFragmentInjector extends AndroidInjector<ConnectionSuccessfulFragment> {
	interface Factory extends AndroidInjector.Factory<ConnectionSuccessfulFragment> {
	}
}
