/*
 * Android injector contract for FilterableListDialogFragment, with a nested factory interface that
 * creates such injectors.
 */
package app.core;

import dagger.android.AndroidInjector;
import nav.gov.hu.icon.ui.modules.currencies.FilterableListDialogFragment;

public interface FilterableListDialogSubcomponent extends AndroidInjector<FilterableListDialogFragment> {
   public interface Builder extends AndroidInjector.Factory<FilterableListDialogFragment> {
   }
}
