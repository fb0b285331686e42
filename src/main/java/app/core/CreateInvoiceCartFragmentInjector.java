/*
 * Declares a Dagger Android injector for CreateInvoiceCartFragment, with a nested Builder that
 * serves as the factory producing such injectors.
 */
package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.createInvoice.products.CreateInvoiceCartFragment;

public interface CreateInvoiceCartFragmentInjector
extends AndroidInjector<CreateInvoiceCartFragment> {
    public static interface Builder
    extends AndroidInjector.Factory<CreateInvoiceCartFragment> {
    }
}
