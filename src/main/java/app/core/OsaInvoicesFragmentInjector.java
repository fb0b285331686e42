/*
 * Dagger Android injector for OsaInvoicesFragment; the nested Builder serves as its factory.
 */
package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.invoices.OsaInvoicesFragment;

public interface OsaInvoicesFragmentInjector extends AndroidInjector<OsaInvoicesFragment> {

    interface Builder extends AndroidInjector.Factory<OsaInvoicesFragment> {
    }
}
