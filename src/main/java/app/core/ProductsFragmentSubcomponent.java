package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.products.ProductsFragment;

/**
 * Dagger subcomponent injecting ProductsFragment; Builder is its injector factory.
 */
public interface ProductsFragmentSubcomponent extends AndroidInjector<ProductsFragment> {
  interface Builder extends AndroidInjector.Factory<ProductsFragment> { }
}
