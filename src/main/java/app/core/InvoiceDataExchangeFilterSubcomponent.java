/*
 * Dagger Android injector type for InvoiceDataExchangeFilterFragment, with a nested Factory type
 * used to create it.
 */
package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.invoicedataexchange.InvoiceDataExchangeFilterFragment;

public interface InvoiceDataExchangeFilterSubcomponent
        extends AndroidInjector<InvoiceDataExchangeFilterFragment> {
    interface Factory extends AndroidInjector.Factory<InvoiceDataExchangeFilterFragment> {
    }
}
