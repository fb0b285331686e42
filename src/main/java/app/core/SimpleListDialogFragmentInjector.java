/*
 * Declares a Dagger subcomponent whose factory builds injectors that supply dependencies to
 * SimpleListDialogFragment.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.modules.simplelist.SimpleListDialogFragment;

@Subcomponent
public interface SimpleListDialogFragmentInjector extends AndroidInjector<SimpleListDialogFragment> {
	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<SimpleListDialogFragment> {
	}
}
