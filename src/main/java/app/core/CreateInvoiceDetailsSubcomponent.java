/*
 * Dagger Android injector for CreateInvoiceDetailsFragment, with a nested factory interface that
 * creates it.
 */
package app.core;

import nav.gov.hu.icon.ui.main.createInvoice.details.CreateInvoiceDetailsFragment;

public interface CreateInvoiceDetailsSubcomponent extends dagger.android.AndroidInjector<CreateInvoiceDetailsFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<CreateInvoiceDetailsFragment> {
    }
}
