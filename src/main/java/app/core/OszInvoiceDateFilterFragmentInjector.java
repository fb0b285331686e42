/*
 * Declares the AndroidInjector type for OszInvoiceDateFilterFragment, together with a Factory
 * interface that creates it.
 */
package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.osz_invoices.filter.date.OszInvoiceDateFilterFragment;

public interface OszInvoiceDateFilterFragmentInjector extends AndroidInjector<OszInvoiceDateFilterFragment> {

    public interface Builder extends AndroidInjector.Factory<OszInvoiceDateFilterFragment> {

    }
}
