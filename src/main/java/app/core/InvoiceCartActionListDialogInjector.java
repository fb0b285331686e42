/*
 * Dagger Android injector contract for InvoiceCartActionListDialogFragment, with a nested factory
 * type that Dagger uses to create it.
 */
package app.core;

import dagger.android.AndroidInjector;
import nav.gov.hu.icon.ui.main.createInvoice.products.InvoiceCartActionListDialogFragment;

public interface InvoiceCartActionListDialogInjector
        extends AndroidInjector<InvoiceCartActionListDialogFragment> {
    interface Builder extends AndroidInjector.Factory<InvoiceCartActionListDialogFragment> { }
}
