/*
 * Dagger Android injector for OszInvoiceFilterFragment, with a nested factory interface that
 * creates it.
 */
package app.core;

import nav.gov.hu.icon.ui.main.osz_invoices.filter.invoice.OszInvoiceFilterFragment;

public interface OszInvoiceFilterFragmentSubcomponent extends dagger.android.AndroidInjector<OszInvoiceFilterFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<OszInvoiceFilterFragment> {
    }
}
