/*
 * Dagger subcomponent that injects members into the products fragment.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.products.ProductsFragment;

@Subcomponent
public interface ProductsFragmentSubcomponent extends AndroidInjector<ProductsFragment> {
  /**
   * Factory the Android injector calls to make one subcomponent per fragment instance.
   */
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ProductsFragment> { }
}
