package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.modules.simplelist.SimpleListDialogFragment;

/**
 * Dagger contract for injecting the members of SimpleListDialogFragment.
 */
public interface SimpleListDialogFragmentInjector extends AndroidInjector<SimpleListDialogFragment> {
	interface Factory extends AndroidInjector.Factory<SimpleListDialogFragment> {
	}
}
